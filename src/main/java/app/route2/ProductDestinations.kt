package app.route2

/** The product screen's destinations under the names that [ProductScreen] starts on and navigates to. */
object ProductListingDestination {
    /** The listing: the product screen's start destination. */
    val Main get() = ProductRoute2.Main
}

object ProductEditorDestination {
    /** The editor on a new product (a link to product/create). */
    val Main get() = ProductRoute.CreateProductRoute
}
