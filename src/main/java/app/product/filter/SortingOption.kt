/*
 * Six fixed product orders, each pairing a listing attribute with a direction and a string
 * resource for its label. The label resolves only during composition, and the companion gives the
 * order a listing starts with.
 */
package app.product.filter

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute

/** The orders that the product listings offer, each an attribute with a direction. */
enum class SortingOption(
    override val attribute: ProductSortingAttribute,
    override val order: SortingOrder,
    @StringRes private val nameRes: Int,
) : BaseSortingOption<ProductSortingAttribute> {
    /**
     * Each pair of entries shares one attribute and differs only in direction, so newest-first is
     * TimeCreated with Descending.
     */
    Newest(ProductSortingAttribute.TimeCreated, SortingOrder.Descending, R.string.product_sort_newest),
    Oldest(ProductSortingAttribute.TimeCreated, SortingOrder.Ascending, R.string.product_sort_oldest),
    NameAscending(ProductSortingAttribute.ProductName, SortingOrder.Ascending, R.string.product_sort_name_a_z),
    NameDescending(ProductSortingAttribute.ProductName, SortingOrder.Descending, R.string.product_sort_name_z_a),
    PriceLowest(ProductSortingAttribute.SellingPrice, SortingOrder.Ascending, R.string.product_sort_price_lowest),
    PriceHighest(ProductSortingAttribute.SellingPrice, SortingOrder.Descending, R.string.product_sort_price_highest),
    ;

    /**
     * This is composable because stringResource reads resources through the composition, so the
     * label cannot be fetched outside it.
     */
    @Composable
    override fun getFullName(): String = stringResource(nameRes)

    companion object {
        // A listing with no chosen order starts at Newest: TimeCreated, Descending.
        fun default() = Newest
    }
}
