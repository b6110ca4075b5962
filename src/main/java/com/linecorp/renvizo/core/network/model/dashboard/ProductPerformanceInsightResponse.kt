/*
 * Describes the JSON response for a product performance insight, where BaseResponse's data
 * property holds a Data payload. Data maps snake_case keys to Kotlin fields, and the two potential
 * amounts become Money through MoneyThaiBahtDoubleSerializer.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.MoneyThaiBahtDoubleSerializer

@Serializable
data class ProductPerformanceInsightResponse(
    override val data: Data
) : BaseResponse<ProductPerformanceInsightResponse.Data> {

    /**
     * None of the four fields has a default, so decoding fails if any key is missing from the
     * payload.
     */
    @Serializable
    data class Data(
        @SerialName("remain_in_cart")
        val totalRemainInCart: Long,
        @SerialName("sales_potential")
        @Serializable(with = MoneyThaiBahtDoubleSerializer::class)
        val salesPotential: Money,
        @SerialName("ordered_last_three_months")
        val totalOrdersInLast3Months: Long,
        @SerialName("resale_potential")
        @Serializable(with = MoneyThaiBahtDoubleSerializer::class)
        val resalesPotential: Money,
    )
}
