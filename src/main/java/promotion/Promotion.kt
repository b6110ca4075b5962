/*
 * Models a promotion with its time window, status and products, each product carrying per-variant
 * prices, discounts and stock counts. Promotion overrides TimedItem's timeStarted and timeEnded,
 * so its label and time slot come from those two values. The companion holds one shared
 * placeholder promotion, which both the property and the function return.
 */
package promotion

import product.variant.ListingVariant
import product.variant.PromotionVariantLike
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.joda.money.Money

data class Promotion(
    val id: Long,
    override val timeStarted: ZonedDateTime,
    override val timeEnded: ZonedDateTime,
    val name: String,
    val status: PromotionStatus,
    val products: List<Product>
): TimedItem() {
    /** The id under the name the editor's form reads it by. */
    val promotionId: Long get() = id

    companion object {
        val epoch: Instant = Instant.EPOCH
        /**
         * This is resolved with the zone in effect when the companion is initialized, and the
         * placeholder's times keep that zone afterwards.
         */
        val epochTime: ZonedDateTime = ZonedDateTime.ofInstant(epoch, ZoneId.systemDefault())
        /**
         * This is created on the first read of defaultPromotion and reused after that, so every
         * caller gets the same instance. It has id -1, an empty name and no products, and its
         * start and end are both at epochTime.
         */
        private val defaultPromotionLazy = lazy {
            Promotion(
                -1L,
                epochTime,
                epochTime,
                "",
                PromotionStatus.Scheduled,
                listOf()
            )
        }
        val defaultPromotion: Promotion get() = defaultPromotionLazy.value

        /** The placeholder promotion in the call form the editor's view model uses. */
        fun defaultPromotion(): Promotion = defaultPromotion
    }

    data class Product(
        val sequence: Int,

        override val id: Long,
        override val name: String,
        override val minPrice: Money,
        override val maxPrice: Money,

        val instantDiscount: Money?,
        override val imageUrl: String,
        val hasVariants: Boolean,
        override val visibleAtStorefront: Boolean,

        val variants: List<ProductVariant>
    ): ListingVariant
    /**
     * Because discountedPrice, quota, limit and available are nullable, callers must handle a
     * variant that lacks them.
     */
    data class ProductVariant(
        override val id: Long,

        val variantId: Long?,
        override val variant1Value: String?,
        override val variant2Value: String?,
        override val price: Money,

        override val instantDiscount: Money?,
        override val imageUrl: String,
        val discountedPrice: Money?,
        val quota: Int?,
        val limit: Int?,
        val available: Int?
    ): PromotionVariantLike
}
