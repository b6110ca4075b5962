/*
 * Serializable response whose data payload holds an order's tracking fields and turns them into
 * the core ShipmentTrackingData model.
 */
package com.linecorp.renvizo.core.network.model.shipping

import com.linecorp.renvizo.core.model.shipping.ShipmentTrackingData
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentTrackingResponse(
    override val data: Data,
) : BaseResponse<ShipmentTrackingResponse.Data> {

    /**
     * When the payload has no displayStatus, decoding falls back to Unknown.
     */
    @Serializable
    data class Data(
        val orderNo: String,
        val displayStatus: ShipmentTrackingData.DisplayStatus = ShipmentTrackingData.DisplayStatus.Unknown,
        val trackingUrl: String?,
        val lmOrderNo: String?,
    ) {
        /**
         * Copies each field one-to-one into the core tracking model.
         */
        fun asExternalModel() = ShipmentTrackingData(
            orderNo = orderNo,
            displayStatus = displayStatus,
            trackingUrl = trackingUrl,
            lmOrderNo = lmOrderNo,
        )
    }
}
