/*
 * Describes a product in a promotion listing: price bounds, an optional instant discount, stock
 * and weight figures, and a list of nested Variant2 entries. Lazy properties derive availability
 * and formatted text from these on first read and cache the result, which stays correct because
 * every field is a val. Equality and hashing cover every constructor field, private ones included,
 * but none of the lazy results.
 */
package product.variant

import org.joda.money.Money

class PromotionProductListingItem(
    override val id: Long,
    override val name: String,
    override val visibleAtStorefront: Boolean,
    override val imageUrl: String,
    override val minPrice: Money,
    override val maxPrice: Money,
    val instantDiscount: Money?,
    private val stockQuantity: Int,
    private val skuQuantity: Int,
    val promotionId: Long?,
    private val minWeight: Float,
    private val maxWeight: Float,
    val variants: List<Variant2>,
) : ListingVariant {

    /**
     * True exactly when promotionId is set, and evaluated once on first read.
     */
    private val hasPromotion by lazy { promotionId != null }

    /**
     * none is true on an empty list, so an item with no variants counts as fully unavailable.
     * Otherwise this is true only if every variant's isAvailable is false.
     */
    override val isAllVariantsUnavailable by lazy { variants.none { it.isAvailable } }

    /**
     * Null when there is no instant discount. Otherwise the discount is passed to formatPrice as
     * both bounds, along with this item.
     */
    val formattedInstantDiscount by lazy {
        instantDiscount?.let { formatPrice(this, it, it) }
    }

    val formattedPriceRange by lazy {
        formatPriceRange(this)
    }

    /**
     * Weights use compareTo rather than ==, so NaN matches NaN and -0.0f differs from 0.0f, in
     * line with Float.hashCode below. The variants lists must match in order, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionProductListingItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (visibleAtStorefront != other.visibleAtStorefront) return false
        if (imageUrl != other.imageUrl) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (instantDiscount != other.instantDiscount) return false
        if (stockQuantity != other.stockQuantity) return false
        if (skuQuantity != other.skuQuantity) return false
        if (promotionId != other.promotionId) return false
        if (minWeight.compareTo(other.minWeight) != 0) return false
        if (maxWeight.compareTo(other.maxWeight) != 0) return false
        if (variants != other.variants) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + visibleAtStorefront.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + minPrice.hashCode()
        result = 31 * result + maxPrice.hashCode()
        result = 31 * result + (instantDiscount?.hashCode() ?: 0)
        result = 31 * result + stockQuantity.hashCode()
        result = 31 * result + skuQuantity.hashCode()
        result = 31 * result + (promotionId?.hashCode() ?: 0)
        result = 31 * result + minWeight.hashCode()
        result = 31 * result + maxWeight.hashCode()
        result = 31 * result + variants.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionProductListingItem(id=$id, name=$name, visibleAtStorefront=$visibleAtStorefront, imageUrl=$imageUrl, minPrice=$minPrice, maxPrice=$maxPrice, instantDiscount=$instantDiscount, stockQuantity=$stockQuantity, skuQuantity=$skuQuantity, promotionId=$promotionId, minWeight=$minWeight, maxWeight=$maxWeight, variants=$variants)"
    }

    /**
     * One variant of the listed product, with its own price, optional instant discount and image.
     * It is compared, hashed and printed over all six fields.
     */
    class Variant2(
        override val id: Long,
        override val variant1Value: String?,
        override val variant2Value: String?,
        override val price: Money,
        override val instantDiscount: Money?,
        override val imageUrl: String,
    ) : PromotionVariantLike {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Variant2) return false
            if (id != other.id) return false
            if (variant1Value != other.variant1Value) return false
            if (variant2Value != other.variant2Value) return false
            if (price != other.price) return false
            if (instantDiscount != other.instantDiscount) return false
            if (imageUrl != other.imageUrl) return false
            return true
        }

        /**
         * Mixes the fields in the same order as equals, with a null discount or null value adding
         * 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (variant1Value?.hashCode() ?: 0)
            result = 31 * result + (variant2Value?.hashCode() ?: 0)
            result = 31 * result + price.hashCode()
            result = 31 * result + (instantDiscount?.hashCode() ?: 0)
            result = 31 * result + imageUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Variant(id=$id, variant1Value=$variant1Value, variant2Value=$variant2Value, price=$price, instantDiscount=$instantDiscount, imageUrl=$imageUrl)"
        }
    }
}
