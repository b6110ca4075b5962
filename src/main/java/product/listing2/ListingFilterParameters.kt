package product.listing2

/** The listing's filter and sort settings, under the name that the data source and use cases give them. */
typealias ListingFilterParameters = ProductListingFilterParameters
