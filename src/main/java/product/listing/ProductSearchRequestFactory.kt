/*
 * Turns the listing's search text, sort choice, filter tags and gift groups into the parameters
 * for a product search. The filter tags feed three fields: statuses, gift options and preorder
 * options. Gift groups contribute only their ids. The object forwards to the top-level function
 * under other parameter names.
 */
package product.listing

import com.linecorp.renvizo.core.model.data.product.GiftGroup
import app.product.filter.FilterTag
import app.product.filter.SortingOption
import app.product.filter.toGiftOptions
import app.product.filter.toMobileActiveStatuses
import app.product.filter.toPreorderOptions
import product.listing2.ListingFilterParameters

/**
 * A blank or whitespace-only query, such as "  ", is sent as null, while the sort attribute and
 * order are copied straight from the option.
 */
fun createSearchRequest(
    searchQuery: String,
    sortingOption: SortingOption,
    filters: List<FilterTag>,
    giftGroups: List<GiftGroup>,
): ListingFilterParameters = ListingFilterParameters(query = searchQuery.takeIf { !it.isBlank()
    },
    sortingAttribute = sortingOption.attribute,
    sortingOrder = sortingOption.order,
    statuses = filters.toMobileActiveStatuses(),
    giftGroups = giftGroups.map { it.id },
    giftOptions = filters.toGiftOptions(),
    preorderOptions = filters.toPreorderOptions(),
)

/** The listing's request factory, under the name and parameter names that the listing calls it by. */
object ProductSearchRequestFactory {
    fun createSearchRequest(query: String, sort: SortingOption, filters: List<FilterTag>, groupId: List<GiftGroup>) =
        product.listing.createSearchRequest(query, sort, filters, groupId)
}
