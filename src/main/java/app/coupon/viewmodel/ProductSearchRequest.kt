package app.coupon.viewmodel

import org.joda.money.Money
import app.product.filter.FilterTag2
import app.product.filter.toInventoryAvailabilities
import app.product.filter.toMobileActiveStatuses
import app.product.filter.SortingOption2
import vp.ProductListingFilterParameters

fun createSearchRequest(
    searchQuery: String = "",
    sortingOption: SortingOption2 = SortingOption2.default(),
    filters: List<FilterTag2> = emptyList(),
    minPrice: Money? = null,
    maxPrice: Money? = null,
): ProductListingFilterParameters {
    // Arguments are positional, so their order must match the constructor. A blank query such as "
    // " becomes null, and the same filter tags feed both the status and inventory lists.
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
