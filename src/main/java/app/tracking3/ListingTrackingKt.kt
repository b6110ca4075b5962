package app.tracking3

import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute
import app.product.filter.FilterTag2
import app.product.filter.SortingOption2

/**
 * Produces the sortBy and sortOrder pairs in that order, for spreading into a tracking call.
 */
fun SortingOption2.trackingKeyValuePairs(): Array<Pair<String, String>> = arrayOf(
    "sortBy" to this.attribute.sortingAttributeValue(),
    "sortOrder" to this.order.trackingValue,
)

fun ProductSortingAttribute.sortingAttributeValue(): String =
    when (this) {
        // Both category-name attributes below report "category", so tracking does not tell the
        // English and Thai sorts apart.
        ProductSortingAttribute.ProductName -> "name"
        ProductSortingAttribute.TimeCreated -> "created_at"
        ProductSortingAttribute.CategoryNameEn -> "category"
        ProductSortingAttribute.SellingPrice -> "selling_price"
        ProductSortingAttribute.CategoryNameTh -> "category"
    }

fun FilterTag2.statusValue(): String =
    when (this) {
        FilterTag2.OnSale -> "on_sales"
        FilterTag2.Hidden -> "hidden"
        FilterTag2.Discounted -> "discounted"
        FilterTag2.NoGift,
        FilterTag2.AllowGift,
        FilterTag2.GiftOnly,
        FilterTag2.PreorderEnabled,
        FilterTag2.PreorderDisabled ->
            TODO("Unspecified trackingValue for $this")

        // Stock filters report their own status values, separate from the sale and visibility tags
        // above.
        FilterTag2.InStock -> "in_stock"
        FilterTag2.OutOfStock -> "out_of_stock"
    }
