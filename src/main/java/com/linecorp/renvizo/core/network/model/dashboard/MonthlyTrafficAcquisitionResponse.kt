/*
 * Decodes a response that holds one list of per-channel monthly traffic and conversion totals, and
 * exposes that list as its BaseResponse data.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.MoneyThaiBahtDoubleSerializer

/**
 * The data list overrides the BaseResponse property, so its element type must match the type
 * argument given to BaseResponse.
 */
@Serializable
data class MonthlyTrafficAcquisitionResponse(override val data: List<Item>) : BaseResponse<List<MonthlyTrafficAcquisitionResponse.Item>> {
    /**
     * Each property reads from the snake_case JSON key named in its SerialName, and
     * totalConversionValue is turned into Money by MoneyThaiBahtDoubleSerializer.
     */
    @Serializable
    data class Item(
        @SerialName("channel_key")
        val key: String,
        @SerialName("total_visitor")
        val totalVisitor: Long,
        @SerialName("total_visit")
        val totalVisit: Long,
        @SerialName("total_add_to_cart")
        val totalAddToCart: Long,
        @SerialName("total_order")
        val totalOrder: Long,
        @SerialName("total_conversion_value")
        @Serializable(with = MoneyThaiBahtDoubleSerializer::class)
        val totalConversionValue: Money,
    )
}
