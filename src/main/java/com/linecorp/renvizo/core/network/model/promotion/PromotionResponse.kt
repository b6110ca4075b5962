package com.linecorp.renvizo.core.network.model.promotion

import app.serialization.ISOZonedDateTimeSerializer
import app.serialization.InstantSerializer
import app.serialization.MoneyThaiBahtStringSerializer
import app.time.DateTime
import app.time.Moment
import displayable.TimeFetchable
import promotion.Promotion
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class PromotionResponse(
    override val data: Data
) : BaseResponse<PromotionResponse.Data> {

    /**
     * Builds a new Promotion on every call and filters nothing, so products whose visible flag is
     * false are still carried, with the flag kept as visibleAtStorefront. An empty products list
     * gives a Promotion with no products.
     */
    fun toDomainModel(): Promotion {

        return Promotion(
            id = data.id,
            timeStarted = data.timeStarted,
            timeEnded = data.timeEnded,
            name = data.name,
            status = data.status,
            products = data.products.map {
                // Several fields are renamed here: productId becomes id and visible becomes
                // visibleAtStorefront. For variants, productSnapshotId becomes the variant's id,
                // while the nullable variantId is kept separately, and optionValue1 and
                // optionValue2 become variant1Value and variant2Value. Nullable values pass
                // through unchanged.
                Promotion.Product(
                    sequence = it.sequence,
                    id = it.productId,
                    name = it.name,
                    minPrice = it.minPrice,
                    maxPrice = it.maxPrice,
                    instantDiscount = it.instantDiscount,
                    imageUrl = it.imageUrl,
                    hasVariants = it.hasVariants,
                    visibleAtStorefront = it.visible,
                    variants = it.variants.map { v ->
                        Promotion.ProductVariant(
                            id = v.productSnapshotId,
                            variantId = v.variantId,
                            variant1Value = v.optionValue1,
                            variant2Value = v.optionValue2,
                            price = v.price,
                            instantDiscount = v.instantDiscount,
                            imageUrl = v.imageUrl,
                            discountedPrice = v.discountedPrice,
                            quota = v.quota,
                            limit = v.limit,
                            available = v.available
                        )
                    }
                )
            }
        )
    }

    /**
     * timeFetched defaults to DateTime.now(), so when the payload lacks that key it holds the
     * moment this object was built during decoding. The id and status fields have no SerialName,
     * so their JSON keys are their property names.
     */
    @Serializable
    data class Data(
        val id: Long,

        @SerialName("started_at")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeStarted: Moment,

        @SerialName("ended_at")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeEnded: Moment,

        @SerialName("promotion_name")
        val name: String,

        @SerialName("promotion_products")
        val products: List<PromotionProduct>,
        val status: PromotionStatus,

        @Serializable(with = InstantSerializer::class)
        override val timeFetched: DateTime = DateTime.now()
    ) : TimeFetchable

    /**
     * minPrice and maxPrice must be non-null Money, while instantDiscount may be null. The keys
     * sequence, name and variants are read under their property names.
     */
    @Serializable
    data class PromotionProduct(
        val sequence: Int,

        @SerialName("product_id")
        val productId: Long,

        val name: String,

        @SerialName("min_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val minPrice: Money,

        @SerialName("max_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val maxPrice: Money,

        @SerialName("instant_discount")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val instantDiscount: Money?,

        @SerialName("image_url")
        val imageUrl: String,

        @SerialName("has_variant")
        val hasVariants: Boolean,

        @SerialName("is_display")
        val visible: Boolean,

        val variants: List<PromotionProductVariant>,
    )

    /**
     * price and discountedPrice must be non-null. variantId, both option values, limit and
     * available accept null. The keys price, quota, limit and available are read under their
     * property names.
     */
    @Serializable
    data class PromotionProductVariant(
        @SerialName("product_snapshot_id")
        val productSnapshotId: Long,

        @SerialName("variant_id")
        val variantId: Long?,

        @SerialName("option_value1")
        val optionValue1: String?,

        @SerialName("option_value2")
        val optionValue2: String?,

        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val price: Money,

        @SerialName("instant_discount")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val instantDiscount: Money?,

        @SerialName("image_url")
        val imageUrl: String,

        @SerialName("discounted_price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val discountedPrice: Money,

        val quota: Int,

        val limit: Int?,

        val available: Int?,
    )
}
