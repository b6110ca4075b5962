package product.listing.model

/** The product listing's filter tags and sorting options, under the names the listing gives them. */
typealias FilterTag = app.product.filter.FilterTag
typealias SortingOption = app.product.filter.SortingOption2
