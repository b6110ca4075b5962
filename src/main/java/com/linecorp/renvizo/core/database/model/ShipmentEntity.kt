/*
 * Stores one shipment row for a channel. The secondary constructor renames the load-style
 * arguments into the primary fields: loadId becomes id, loadedTime becomes lastUpdated, printed
 * becomes latestPrint, status becomes shipmentStatus, orderType becomes shippingName, total
 * becomes amount, and shopDeliveryInfo becomes additionalShipmentName.
 */
package com.linecorp.renvizo.core.database.model

import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import datetime.DateTime

/**
 * generatedId defaults to 0, and the secondary constructor never sets it, so every entity built
 * that way has generatedId 0; amount is kept as a String.
 */
data class ShipmentEntity(
    val channelId: String,
    val customerName: String,
    val generatedId: Int = 0,
    val id: Int,
    val lastUpdated: DateTime,
    val latestPrint: DateTime?,
    val orderNo: String,
    val recipientName: String,
    val shipmentStatus: ShipmentStatus,
    val shippingName: String,
    val amount: String,
    val shipmentCompanyCode: String?,
    val additionalShipmentName: String?,
) {
    /** The network mapper's form (asEntity): the load's id and times, status, total, order type and the shop's delivery info. */
    constructor(
        channelId: String,
        customerName: String,
        loadId: Int,
        loadedTime: DateTime,
        printed: DateTime?,
        orderNo: String,
        recipientName: String,
        status: ShipmentStatus,
        total: String,
        orderType: String,
        shipmentCompanyCode: String?,
        shopDeliveryInfo: String?,
    ) : this(
        channelId = channelId,
        customerName = customerName,
        id = loadId,
        lastUpdated = loadedTime,
        latestPrint = printed,
        orderNo = orderNo,
        recipientName = recipientName,
        shipmentStatus = status,
        shippingName = orderType,
        amount = total,
        shipmentCompanyCode = shipmentCompanyCode,
        additionalShipmentName = shopDeliveryInfo,
    )
}
