/*
 * Models one shipment as received over the network, mapping snake_case JSON keys onto camelCase
 * properties. Timestamps and status are decoded by custom serializers into Instant and
 * ShipmentStatus. Latest print time, company code and additional name may be null.
 */
package com.linecorp.renvizo.core.network.model.order.shipment

import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.InstantSerializer
import app.serialization.ShipmentStatusSerializer
import org.threeten.bp.Instant

/**
 * No property declares a default, so under default Json settings every key, nullable ones
 * included, must appear in the input or decoding fails.
 */
@Serializable
data class NetworkShipment(
    val customer: String,
    val id: Int,
    @SerialName("last_update")
    @Serializable(with = InstantSerializer::class)
    val lastUpdate: Instant,
    @SerialName("latest_print")
    @Serializable(with = InstantSerializer::class)
    val latestPrint: Instant?,
    @SerialName("order_no")
    val orderNo: String,
    @SerialName("recipient_name")
    val recipientName: String,
    @SerialName("shipment_name")
    val shipmentName: String,
    @SerialName("shipment_status")
    @Serializable(with = ShipmentStatusSerializer::class)
    val shipmentStatus: ShipmentStatus,
    val total: String,
    @SerialName("shipment_company_code")
    val shipmentCompanyCode: String?,
    @SerialName("additional_shipment_name")
    val additionalShipmentName: String?,
)
