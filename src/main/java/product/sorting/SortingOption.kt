package product.sorting

/** The product listings' sorting options under the package that the listing's buttons import. */
typealias SortingOption = app.product.filter.SortingOption2
