/*
 * Pairs the dashboard counters with a shop name, which the network response does not carry.
 */
package com.linecorp.renvizo.screenwidget.domain.model

data class GetDashboardDomainModel(
    val shopName: String,
    val data: DashboardDomainModel
)
