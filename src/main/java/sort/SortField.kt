package sort

/** The field that the product selection's list is sorted by (its view model's sortBy), under the name its sort header reads. */
typealias SortField = listing.model.ProductField
