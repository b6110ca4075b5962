package com.linecorp.renvizo.core.network.model.coupon

import com.linecorp.renvizo.core.network.model.PaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import product.variant.CouponProduct
import app.serialization.MoneyThaiBahtStringSerializer

/**
 * Page counters are read from snake_case keys and exposed through the PaginationResponse
 * overrides.
 */
@Serializable
data class CouponApplicableProductResponse(
    override val data: List<Data>,

    @SerialName("current_page")
    override val currentPage: Int,

    @SerialName("per_page")
    override val perPage: Int,

    @SerialName("total_page")
    override val totalPage: Int,

    @SerialName("total_row")
    override val totalRow: Int,
) : PaginationResponse<List<CouponApplicableProductResponse.Data>> {
    /**
     * When the discounted prices are missing from the JSON they default to null, and a missing
     * is_banned defaults to false.
     */
    @Serializable
    data class Data(
        val id: Long,
        val name: String,
        @SerialName("is_display")
        val visibleAtStorefront: Boolean,
        @SerialName("is_active")
        val isActive: Boolean,
        @SerialName("image_url")
        val imageUrl: String,
        @SerialName("total_variant")
        val totalVariants: Int,
        @SerialName("total_available")
        val totalAvailable: Int,
        @Serializable(MoneyThaiBahtStringSerializer::class)
        @SerialName("min_price")
        val minPrice: Money,
        @Serializable(MoneyThaiBahtStringSerializer::class)
        @SerialName("max_price")
        val maxPrice: Money,
        @Serializable(MoneyThaiBahtStringSerializer::class)
        @SerialName("min_discounted_price")
        val minDiscountedPrice: Money? = null,
        @Serializable(MoneyThaiBahtStringSerializer::class)
        @SerialName("max_discounted_price")
        val maxDiscountedPrice: Money? = null,
        @SerialName("is_banned")
        val isProhibited: Boolean = false,
    ) {
        /**
         * Copies every field into CouponProduct unchanged, except the two discounted prices, which
         * become null when absent or equal to their regular price.
         */
        fun toDomainModel(): CouponProduct {
            // A discounted price equal to the regular price counts as no discount
            val minDiscountedPrice =
                if (minDiscountedPrice != null && minDiscountedPrice != minPrice) minDiscountedPrice else null
            // For example, maxPrice 500 with maxDiscountedPrice 500 gives null, while 450 is kept.
            // The min and max prices are checked separately, so only one of them may end up null.
            val maxDiscountedPrice =
                if (maxDiscountedPrice != null && maxDiscountedPrice != maxPrice) maxDiscountedPrice else null

            return CouponProduct(
                id = id,
                name = name,
                visibleAtStorefront = visibleAtStorefront,
                isActive = isActive,
                imageUrl = imageUrl,
                totalVariants = totalVariants,
                totalAvailable = totalAvailable,
                minPrice = minPrice,
                maxPrice = maxPrice,
                minDiscountedPrice = minDiscountedPrice,
                maxDiscountedPrice = maxDiscountedPrice,
                isProhibited = isProhibited,
            )
        }
    }
}
