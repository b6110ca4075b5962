package io

import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus

/** Stores a shipment status by its serialized name; a name no status has reads as Unknown. */
class ShipmentStatusConverter {
    fun fromShipmentStatus(status: ShipmentStatus): String = status.serializedName

    fun toShipmentStatus(name: String): ShipmentStatus =
        ShipmentStatus.entries.firstOrNull { it.serializedName == name } ?: ShipmentStatus.Unknown
}
