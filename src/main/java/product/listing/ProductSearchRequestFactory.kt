package product.listing

import com.linecorp.renvizo.core.model.data.product.GiftGroup
import app.product.filter.FilterTag2
import app.product.filter.SortingOption2
import product.filter.toGiftOptions
import product.filter.toMobileActiveStatuses
import product.filter.toPreorderOptions
import product.listing2.ListingFilterParameters

fun createSearchRequest(
    searchQuery: String,
    sortingOption: SortingOption2,
    filters: List<FilterTag2>,
    giftGroups: List<GiftGroup>,
): ListingFilterParameters = ListingFilterParameters(productName = searchQuery.takeIf { !it.isBlank()
    },
    sortingAttr = sortingOption.attribute,
    sortingOrder = sortingOption.order,
    statuses = toMobileActiveStatuses(filters),
    categoryIds = giftGroups.map { it.id },
    giftOptions = toGiftOptions(filters),
    preorderOptions = toPreorderOptions(filters),
)
