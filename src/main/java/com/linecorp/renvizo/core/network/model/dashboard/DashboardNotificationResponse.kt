/*
 * Holds the dashboard notification counts as a serializable response whose data property satisfies
 * BaseResponse.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DashboardNotificationResponse(
    override val data: Data
): BaseResponse<DashboardNotificationResponse.Data> {

    /**
     * Each count is read from the snake_case JSON key in its SerialName, and with no defaults all
     * four keys must be present.
     */
    @Serializable
    data class Data(
        @SerialName("waiting_checkout")
        val waitingCheckout: Int,
        @SerialName("expiring_invoice")
        val expiringInvoice: Int,
        @SerialName("payment_pending")
        val paymentPending: Int,
        @SerialName("shipment_rts")
        val shipmentRts: Int
    )
}
