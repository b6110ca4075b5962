/*
 * When invoked, builds a SortingOrderRoute for the stored listing type and passes its route string
 * to navController.i0; the controller and listing type are fixed at construction.
 */
package app.product.listing

import androidx.navigation.NavController
import app.route2.ProductRoute2
import product.listing2.ListingType

class NavigateToChannelAction(
    private val navController: NavController,
    private val listingType: ListingType,
) {

    /**
     * [ProductRoute2.SortingOrderRoute] 화면으로 이동하는 동작.
     */
    operator fun invoke() {
        navController.i0(ProductRoute2.SortingOrderRoute(listingType).route)
    }
}
