package shipment

import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus

/**
 * Null and unmatched names both map to Unknown, so this never throws; if names repeat, the first
 * entry wins.
 */
internal fun String?.fromSerializedName(): ShipmentStatus {
    return this?.let { serializedName -> ShipmentStatus.entries.find { it.serializedName == serializedName } }
        ?: ShipmentStatus.Unknown
}

/** The same lookup in the call form the status serializer uses. */
@JvmName("statusOfSerializedName")
internal fun fromSerializedName(name: String?): ShipmentStatus = name.fromSerializedName()
