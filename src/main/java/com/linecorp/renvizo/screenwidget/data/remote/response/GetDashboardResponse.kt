/*
 * Outer JSON envelope whose data object holds the dashboard counters.
 */
package com.linecorp.renvizo.screenwidget.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetDashboardResponse(
    @SerializedName("data")
    val data: DashboardResponse,
)
