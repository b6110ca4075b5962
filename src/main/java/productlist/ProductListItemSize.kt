package productlist

/** The product row's image sizes under the name the promotion's variant sheet imports them by. */
typealias ProductListItemSize = product.listing.ui.ProductListItemSize
