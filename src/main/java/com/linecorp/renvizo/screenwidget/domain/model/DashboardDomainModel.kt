/*
 * Domain-layer copy of the four dashboard counters, without Gson annotations.
 */
package com.linecorp.renvizo.screenwidget.domain.model

data class DashboardDomainModel(
    val expiringInvoice: Int,
    val paymentPending: Int,
    val shipmentRts: Int,
    val waitingCheckout: Int
)
