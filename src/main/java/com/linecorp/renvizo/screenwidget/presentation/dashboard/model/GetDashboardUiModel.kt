/*
 * Pairs the dashboard counts with a shop name in one value.
 */
package com.linecorp.renvizo.screenwidget.presentation.dashboard.model

data class GetDashboardUiModel(
    val data: DashboardUiModel,
    val shopName: String
)
