/*
 * Converts domain dashboard models to UI models; the outer conversion reuses the counters mapping
 * and passes shopName through.
 */
@file:JvmName("DashboardDomainModelKt")

package com.linecorp.renvizo.screenwidget.domain.model

import com.linecorp.renvizo.screenwidget.presentation.dashboard.model.DashboardUiModel
import com.linecorp.renvizo.screenwidget.presentation.dashboard.model.GetDashboardUiModel

fun GetDashboardDomainModel.toUiModel(): GetDashboardUiModel {
    return GetDashboardUiModel(data = data.toUiModel(), shopName = shopName)
}

fun DashboardDomainModel.toUiModel(): DashboardUiModel {
    // Named arguments keep the four counts matched to the right fields even if the constructor's
    // parameter order changes.
    return DashboardUiModel(
        expiringInvoice = expiringInvoice,
        paymentPending = paymentPending,
        shipmentRts = shipmentRts,
        waitingCheckout = waitingCheckout
    )
}
