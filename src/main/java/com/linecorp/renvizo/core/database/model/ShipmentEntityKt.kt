/*
 * Converts a ShipmentEntity to Shipment by position and drops channelId, so reordering either
 * parameter list can swap same-typed values without an error.
 */
@file:JvmName("ShipmentEntityKt")

package com.linecorp.renvizo.core.database.model

import shipment.Shipment

fun ShipmentEntity.asExternalModel() = Shipment(
    customerName,
    generatedId,
    id,
    lastUpdated,
    latestPrint,
    orderNo,
    recipientName,
    shipmentStatus,
    shippingName,
    amount,
    shipmentCompanyCode,
    additionalShipmentName,
)
