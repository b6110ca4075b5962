package product.variant

import com.linecorp.renvizo.core.model.Identifiable
import org.joda.money.Money

/** A product as the coupon screens show and pick it: the applicable-product and preview responses map to it. */
data class CouponProduct(
    override val id: Long,
    val name: String,
    val visibleAtStorefront: Boolean,
    val isActive: Boolean,
    val imageUrl: String,
    val totalVariants: Int,
    val totalAvailable: Int,
    val minPrice: Money,
    val maxPrice: Money,
    val minDiscountedPrice: Money?,
    val maxDiscountedPrice: Money?,
    val isProhibited: Boolean,
) : Identifiable<Long> {
    /** A banned product can't take a coupon. */
    fun isExcluded(): Boolean = isProhibited
}
