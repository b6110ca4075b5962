/*
 * Bundles four integer counts into one value type for the dashboard.
 */
package com.linecorp.renvizo.screenwidget.presentation.dashboard.model

data class DashboardUiModel(
    val expiringInvoice: Int,
    val paymentPending: Int,
    val shipmentRts: Int,
    val waitingCheckout: Int
)
