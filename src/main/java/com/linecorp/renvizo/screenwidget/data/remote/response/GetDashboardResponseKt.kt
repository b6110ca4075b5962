/*
 * Maps the network dashboard counters to the domain model, copying each of the four counts
 * unchanged by name.
 */
@file:JvmName("GetDashboardResponseKt")

package com.linecorp.renvizo.screenwidget.data.remote.response

import com.linecorp.renvizo.screenwidget.domain.model.DashboardDomainModel

fun DashboardResponse.toDomainModel(): DashboardDomainModel {
    return DashboardDomainModel(
        expiringInvoice = expiringInvoice,
        paymentPending = paymentPending,
        shipmentRts = shipmentRts,
        waitingCheckout = waitingCheckout,
    )
}
