package product.variant

import com.linecorp.renvizo.core.model.Identifiable
import java.text.DecimalFormat
import org.joda.money.Money

/**
 * What the product listings, the editor's product and the pickers share: the id, name, prices,
 * storefront visibility and image of one product. A product names its image either as imageUrl or
 * as mainImageUrl; each reads the other unless the product gives it.
 */
interface ListingVariant : Identifiable<Long> {
    override val id: Long
    val name: String
    val minPrice: Money
    val maxPrice: Money
    val visibleAtStorefront: Boolean
    val imageUrl: String get() = mainImageUrl
    val mainImageUrl: String get() = imageUrl
    val isAllVariantsUnavailable: Boolean get() = false
    val isVisibleAtStorefront: Boolean get() = visibleAtStorefront
}

/** A variant addressed by its two option values; key names it in the editor's error maps. */
interface ProductVariantLike {
    val variant1Value: String?
    val variant2Value: String?
    val key: String get() = "$variant1Value:::$variant2Value"
    val name: String get() = key
}

/** A variant as the promotion pickers show it: its id, values, price, discount and image. */
interface PromotionVariantLike : ProductVariantLike {
    val id: Long
    val price: Money
    val instantDiscount: Money?
    val imageUrl: String
    /** A variant can be picked unless it says otherwise. */
    val isAvailable: Boolean get() = true
}

/** The listing's price range of an item: "฿100.00" or "฿100.00 - ฿150.00". */
fun formatPriceRange(item: ListingVariant): String = formatPrice(item, item.minPrice, item.maxPrice)

/** A price range printed as the item's listing prints its own. */
fun formatPrice(item: ListingVariant, min: Money, max: Money): String =
    if (min == max) baht(min) else "${baht(min)} - ${baht(max)}"

private fun baht(money: Money) = "฿" + DecimalFormat("#,##0.00").format(money.amount)

/** How far ahead a pre-order may ship: a due date or a period of days within this range. */
class PreorderConfig(val minDueDays: Int, val maxDueDays: Int) {
    fun isDayInRange(days: Int) = days in minDueDays..maxDueDays
}

val preorderConfig = PreorderConfig(minDueDays = 7, maxDueDays = 30)

typealias BulkUpdateResult = com.linecorp.renvizo.core.domain.product.variant.BulkUpdateResult

/** The result of a bulk update of products, under the name that the product data source gives it. */
typealias ProductUpdateResult = BulkUpdateResult

/** The result of a bulk pre-order update. */
typealias PreorderUpdateResult = BulkUpdateResult

/** The result of a bulk edit from the listing (visibility, gift option, pre-order) that its error report shows. */
typealias VariantResult = BulkUpdateResult

/** The same result as the listing's error report screen shows it. */
typealias ErrorReport = BulkUpdateResult
