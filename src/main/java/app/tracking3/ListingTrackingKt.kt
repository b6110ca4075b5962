/*
 * Turns product-listing sort options and filter tags into the string values used as tracking
 * parameters. trackingKeyValuePairs pairs the sort attribute's value under sortBy with the order's
 * trackingValue under sortOrder.
 */
package app.tracking3

import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute
import app.product.filter.FilterTag
import app.product.filter.SortingOption

fun SortingOption.trackingKeyValuePairs(): Array<Pair<String, String>> = arrayOf(
    "sortBy" to this.attribute.sortingAttributeValue(),
    "sortOrder" to this.order.trackingValue,
)

/**
 * This `when` has no else branch, so adding a ProductSortingAttribute forces a new mapping here.
 */
fun ProductSortingAttribute.sortingAttributeValue(): String =
    when (this) {
        ProductSortingAttribute.ProductName -> "name"
        ProductSortingAttribute.TimeCreated -> "created_at"
        ProductSortingAttribute.CategoryNameEn -> "category"
        ProductSortingAttribute.SellingPrice -> "selling_price"
        // CategoryNameTh and CategoryNameEn both map to "category", so tracking does not tell the
        // two apart.
        ProductSortingAttribute.CategoryNameTh -> "category"
    }

fun FilterTag.statusValue(): String =
    when (this) {
        FilterTag.OnSale -> "on_sales"
        FilterTag.Hidden -> "hidden"
        FilterTag.Discounted -> "discounted"
        FilterTag.NoGift,
        FilterTag.AllowGift,
        FilterTag.GiftOnly,
        FilterTag.PreorderEnabled,
        FilterTag.PreorderDisabled ->
            TODO("Unspecified trackingValue for $this")

        FilterTag.InStock -> "in_stock"
        FilterTag.OutOfStock -> "out_of_stock"
    }
