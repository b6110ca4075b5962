/*
 * Builds product listing filter parameters from a search query, a sort choice, filter tags and
 * optional price bounds.
 */
package app.coupon.viewmodel

import org.joda.money.Money
import app.product.filter.FilterTag
import app.product.filter.toInventoryAvailabilities
import app.product.filter.toMobileActiveStatuses
import app.product.filter.SortingOption
import vp.ProductListingFilterParameters

/**
 * With every default, the query and both price bounds are null, and the default sort supplies the
 * attribute and order.
 */
fun createSearchRequest(
    searchQuery: String = "",
    sortingOption: SortingOption = SortingOption.default(),
    filters: List<FilterTag> = emptyList(),
    minPrice: Money? = null,
    maxPrice: Money? = null,
): ProductListingFilterParameters {
    // A blank query such as "  " becomes null, and the fifth argument is always an empty list.
    return ProductListingFilterParameters(
        if (searchQuery.isBlank()) null else searchQuery,
        sortingOption.attribute,
        sortingOption.order,
        filters.toMobileActiveStatuses(),
        emptyList(),
        minPrice,
        maxPrice,
        filters.toInventoryAvailabilities()
    )
}
