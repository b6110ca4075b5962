package productselection

import quanotix.ProductViewModel

// ProductViewModel's flows and actions under the names that the selection and search screens call them by.

val ProductViewModel.products get() = getProducts()

val ProductViewModel.productCount get() = getProductCount()

val ProductViewModel.recentSearches get() = getRecentSearches()

fun ProductViewModel.getSortBy() = sortBy

fun ProductViewModel.getSortOrder() = sortOrder

fun ProductViewModel.clearSearchHistory() = clearAllRecentSearch()
