/*
 * Converts a network shipment into a ShipmentEntity for the given channel.
 */
package com.linecorp.renvizo.core.data.model

import com.linecorp.renvizo.core.database.model.ShipmentEntity
import com.linecorp.renvizo.core.network.model.order.shipment.NetworkShipment

/**
 * Several fields are renamed. id becomes loadId, lastUpdate becomes loadedTime, latestPrint
 * becomes printed, shipmentName becomes orderType and additionalShipmentName becomes
 * shopDeliveryInfo.
 */
fun NetworkShipment.asEntity(channelId: String) = ShipmentEntity(
    channelId = channelId,
    customerName = customer,
    loadId = id,
    loadedTime = lastUpdate,
    printed = latestPrint,
    orderNo = orderNo,
    recipientName = recipientName,
    status = shipmentStatus,
    total = total,
    orderType = shipmentName,
    shipmentCompanyCode = shipmentCompanyCode,
    shopDeliveryInfo = additionalShipmentName
)
