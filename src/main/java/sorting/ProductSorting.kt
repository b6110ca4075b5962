package sorting

/** The product listings' sort orders, under the package that the listing's sort sheet and search name. */
typealias SortingOption = app.product.filter.SortingOption2
