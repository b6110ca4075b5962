package com.linecorp.renvizo.core.database.model

import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import datetime.DateTime

/** A shipment row under the names that the network mapper (core.data.model Shipment.kt) gives its columns. */
fun ShipmentEntity(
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
) = ShipmentEntity(
    channelId = channelId, customerName = customerName, id = loadId, lastUpdated = loadedTime, latestPrint = printed,
    orderNo = orderNo, recipientName = recipientName, shipmentStatus = status, shippingName = orderType, amount = total,
    shipmentCompanyCode = shipmentCompanyCode, additionalShipmentName = shopDeliveryInfo,
)
