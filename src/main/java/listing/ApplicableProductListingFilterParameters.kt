/*
 * Holds the product listing filter and sort choices and reports whether any filter is set.
 */
package listing

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.inventory.InventoryAvailability
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute
import org.joda.money.Money

data class ApplicableProductListingFilterParameters(
    val searchQuery: String?,
    val sortingAttribute: ProductSortingAttribute?,
    val sortingOrder: SortingOrder?,
    val statuses: List<Product.MobileActiveStatus>?,
    val categories: List<String>?,
    val minPrice: Money?,
    val maxPrice: Money?,
    val availability: List<InventoryAvailability>?
) {

    // Sorting settings are not counted as filters.
    fun isEmpty(includeSearchQuery: Boolean): Boolean {
        // Null and empty lists, null prices and a blank query all count as unset. The query is
        // only considered when includeSearchQuery is true, so with only searchQuery "shirt" set,
        // isEmpty(false) is true and isEmpty(true) is false.
        return (statuses.isNullOrEmpty()) &&
                (categories.isNullOrEmpty()) &&
                (minPrice == null) &&
                (maxPrice == null) &&
                (availability.isNullOrEmpty()) &&
                (!includeSearchQuery || searchQuery.isNullOrBlank()
                )
    }

    fun isNotEmpty(includeSearchQuery: Boolean): Boolean = !isEmpty(includeSearchQuery)
}
