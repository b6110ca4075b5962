package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Raw API response model for fetching [Data][ShopCustomerInsightResponse.Data] points.
 */
@Serializable
data class ShopCustomerInsightResponse(
    override val data: List<Data>
) : BaseResponse<List<ShopCustomerInsightResponse.Data>> {

    /**
     * Shop and product responses spell the returning types differently, so Data.returnType must be
     * compared against the set matching the endpoint that produced it.
     */
    companion object {
        const val RETURNING_TYPE_NEW_CUSTOMERS = "new"
        const val RETURNING_TYPE_NEW_RETURNING_1_MONTH = "returning_1_month"
        const val RETURNING_TYPE_NEW_RETURNING_2_MONTH_TO_YEAR = "returning_2_month_to_year"
        const val RETURNING_TYPE_NEW_RETURNING_3_MONTH_TO_YEAR = "returning_3_month_to_year"

        // Returning type values used for products, which follow a different naming convention
        const val RETURNING_TYPE_PRODUCT_NEW_CUSTOMERS = "new_customer"
        /**
         * Same string as RETURNING_TYPE_NEW_RETURNING_1_MONTH. Only the new-customer and 2- and
         * 3-month values differ between the two sets.
         */
        const val RETURNING_TYPE_PRODUCT_NEW_RETURNING_1_MONTH = "returning_1_month"
        const val RETURNING_TYPE_PRODUCT_NEW_RETURNING_2_MONTH_TO_YEAR = "returning_2_month"
        const val RETURNING_TYPE_PRODUCT_NEW_RETURNING_3_MONTH_TO_YEAR = "returning_3_month"
    }

    /**
     * Raw API response model for fetching data points.
     */
    @Serializable
    data class Data(
        @JsonNames("returningType", "returning_type")
        val returnType: String,

        @JsonNames("totalCustomerNumber", "total_customer_number")
        val value: Long
    )
}
