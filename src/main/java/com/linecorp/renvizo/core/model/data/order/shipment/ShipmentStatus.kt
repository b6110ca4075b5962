/*
 * Shipment states, each with an upper-snake wire name and a lowercase tracking string. Unknown has
 * no @SerialName, so it serializes by its Kotlin name "Unknown", which matches its serializedName,
 * and its trackingValue is empty.
 */
package com.linecorp.renvizo.core.model.data.order.shipment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Valid shipment status
 */
@Serializable
enum class ShipmentStatus(val serializedName: String, val trackingValue: String) {
    /**
     * Ready to Ship
     */
    @SerialName("READY_TO_SHIP")
    ReadyToShip(serializedName = "READY_TO_SHIP", trackingValue = "ready_to_ship"),

    /**
     * On Delivery
     */
    @SerialName("ON_DELIVERY")
    OnDelivery(serializedName = "ON_DELIVERY", trackingValue = "on_delivery"),

    /**
     * Shipped
     */
    @SerialName("SHIPPED")
    Shipped(serializedName = "SHIPPED", trackingValue = "shipped"),

    /**
     * Unknown
     */
    Unknown(serializedName = "Unknown", trackingValue = ""),
    ;
}
