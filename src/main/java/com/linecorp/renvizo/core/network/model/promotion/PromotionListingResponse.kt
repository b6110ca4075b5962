/*
 * Models one page of a promotion listing decoded with kotlinx.serialization. The outer class
 * implements PaginationResponse with a list of Item as its data, and each Item holds one
 * promotion's name, time window, status and sales total.
 */
package com.linecorp.renvizo.core.network.model.promotion

import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.core.network.model.PaginationResponse
import datetime.Moment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.MoneyThaiBahtStringSerializer

/**
 * The paging counters map from snake_case JSON keys, while data keeps its own name.
 */
@Serializable
data class PromotionListingResponse(
    override val data: List<Item>,
    @SerialName("current_page")
    override val currentPage: Int,
    @SerialName("per_page")
    override val perPage: Int,
    @SerialName("total_page")
    override val totalPage: Int,
    @SerialName("total_row")
    override val totalRow: Int,
) : PaginationResponse<List<PromotionListingResponse.Item>> {
    /**
     * started_at, ended_at and total_sale need the custom serializers named on each field rather
     * than the default ones.
     */
    @Serializable
    data class Item(
        val id: Long,
        @SerialName("promotion_name")
        val promotionName: String,
        @SerialName("started_at")
        @Serializable(ISOZonedDateTimeSerializer::class)
        val timeStarted: Moment,
        @SerialName("ended_at")
        @Serializable(ISOZonedDateTimeSerializer::class)
        val timeEnded: Moment,
        val status: PromotionStatus,
        @SerialName("total_sale")
        @Serializable(MoneyThaiBahtStringSerializer::class)
        val totalSale: Money,
    )
}
