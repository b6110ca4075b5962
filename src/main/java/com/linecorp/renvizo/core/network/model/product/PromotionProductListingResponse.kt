/*
 * Kotlinx-serialization models for one page of promotion products. The outer class maps snake_case
 * page counters onto its PaginationResponse overrides and holds DataItem rows, and each row
 * carries its own list of Variant entries. Every Money field is decoded and encoded through
 * MoneyThaiBahtStringSerializer.
 */
package com.linecorp.renvizo.core.network.model.product

import com.linecorp.renvizo.core.network.model.PaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.MoneyThaiBahtStringSerializer

/**
 * Passing List<DataItem> as the type argument makes the data override match PaginationResponse's
 * generic payload type.
 */
@Serializable
data class PromotionProductListingResponse(
    override val data: List<DataItem>,
    @SerialName("current_page")
    override val currentPage: Int,
    @SerialName("per_page")
    override val perPage: Int,
    @SerialName("total_page")
    override val totalPage: Int,
    @SerialName("total_row")
    override val totalRow: Int,
) : PaginationResponse<List<PromotionProductListingResponse.DataItem>> {

    /**
     * One product row. Each property without a default must appear in the JSON or decoding fails,
     * and that includes the nullable ones. Only imageUrl has a default, so its key may be left
     * out. The id is read from product_id, and visibleAtStorefront from is_display.
     */
    @Serializable
    data class DataItem(
        @SerialName("product_id")
        val id: Long,
        @SerialName("name")
        val name: String,
        @SerialName("is_display")
        val visibleAtStorefront: Boolean,
        @SerialName("image_url")
        val imageUrl: String = "",
        @SerialName("min_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val minPrice: Money,
        @SerialName("max_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val maxPrice: Money,
        @SerialName("instant_discount")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val instantDiscount: Money?,
        @SerialName("stock_quantity")
        val stockQuantity: Int,
        @SerialName("sku_quantity")
        val skuQuantity: Int,
        @SerialName("currently_promotion_id")
        val promotionId: Long?,
        @SerialName("min_weight")
        val minWeight: Float,
        @SerialName("max_weight")
        val maxWeight: Float,
        @SerialName("variants")
        val variants: List<Variant>,
    )

    /**
     * A variant's id is read from product_snapshot_id. It has up to two nullable option values,
     * and its own price and discount are decoded the same way as the row's.
     */
    @Serializable
    data class Variant(
        @SerialName("product_snapshot_id")
        val id: Long,
        @SerialName("option_value1")
        val optionValue1: String?,
        @SerialName("option_value2")
        val optionValue2: String?,
        @SerialName("price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val price: Money,
        @SerialName("instant_discount")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val instantDiscount: Money?,
        @SerialName("image_url")
        val imageUrl: String = "",
    )
}
