/*
 * Shipment sort keys, serialized as upper-snake wire names; for example, LastUpdate becomes
 * LAST_UPDATE.
 */
package com.linecorp.renvizo.core.model.data.order.shipment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ShipmentSortBy {
    @SerialName("ORDER_NO")
    OrderNo,

    @SerialName("LAST_UPDATE")
    LastUpdate,

    @SerialName("SHIPMENT_STATUS")
    ShipmentStatus,

    ;
}
