/*
 * Holds four integer dashboard counters parsed by Gson, each bound to its snake_case JSON key
 * through SerializedName.
 */
package com.linecorp.renvizo.screenwidget.data.remote.response

import com.google.gson.annotations.SerializedName

data class DashboardResponse(
    @SerializedName("expiring_invoice")
    val expiringInvoice: Int,
    @SerializedName("payment_pending")
    val paymentPending: Int,
    @SerializedName("shipment_rts")
    val shipmentRts: Int,
    @SerializedName("waiting_checkout")
    val waitingCheckout: Int
)
