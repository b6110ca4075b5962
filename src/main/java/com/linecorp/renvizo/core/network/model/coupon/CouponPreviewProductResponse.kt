package com.linecorp.renvizo.core.network.model.coupon

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import product.variant.CouponProduct
import app.serialization.MoneyThaiBahtStringSerializer

@Serializable
data class CouponPreviewProductResponse(
    override val data: List<Data>,
) : BaseResponse<List<CouponPreviewProductResponse.Data>> {

    /**
     * Only the two discounted prices may be missing from the JSON and then default to null; every
     * other field is required to decode.
     */
    @Serializable
    data class Data(
        val id: Long,
        val name: String,
        @SerialName("is_display") val visibleAtStorefront: Boolean,
        @SerialName("is_active") val isActive: Boolean,
        @SerialName("image_url") val imageUrl: String,
        @SerialName("total_variant") val totalVariants: Int,
        @SerialName("total_available") val totalAvailable: Int,
        @Serializable(MoneyThaiBahtStringSerializer::class) @SerialName("min_price") val minPrice: Money,
        @Serializable(MoneyThaiBahtStringSerializer::class) @SerialName("max_price") val maxPrice: Money,
        @Serializable(MoneyThaiBahtStringSerializer::class) @SerialName("min_discounted_price") val minDiscountedPrice: Money? = null,
        @Serializable(MoneyThaiBahtStringSerializer::class) @SerialName("max_discounted_price") val maxDiscountedPrice: Money? = null,
        @SerialName("is_banned") val isProhibited: Boolean,
    ) {
        fun toDomainModel(): CouponProduct {
            // A discounted price equal to the regular price counts as no discount.
            val minDiscountedPriceNotEquals = minDiscountedPrice.takeIf { it != minPrice }
            // Checked apart from the minimum, so one discounted bound can be kept while the other
            // is dropped.
            val maxDiscountedPriceNotEquals = maxDiscountedPrice.takeIf { it != maxPrice }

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
                minDiscountedPrice = minDiscountedPriceNotEquals,
                maxDiscountedPrice = maxDiscountedPriceNotEquals,
                isProhibited = isProhibited,
            )
        }
    }
}
