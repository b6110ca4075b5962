package app.route2

/** The listing graph's routes under the holder name that the listing's nav graph imports them from. */
object ProductListingRoute {
    typealias MainRoute = ProductRoute2.Main
    typealias ProductSelectEditRoute = ProductRoute2.ProductContextualBottomSheet
    typealias ShareRoute = ProductRoute2.ShareBottomSheet
}
