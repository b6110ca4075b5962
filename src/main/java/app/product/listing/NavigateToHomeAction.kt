/*
 * When invoked, passes the route of the shared CreateProductRoute instance to navController.i0,
 * keeping no state besides the controller.
 */
package app.product.listing

import androidx.navigation.NavController
import app.route2.ProductRoute

class NavigateToHomeAction(private val navController: NavController) {

    /**
     * [ProductRoute.CreateProductRoute] 화면으로 이동하는 동작.
     */
    operator fun invoke() {
        navController.i0(ProductRoute.CreateProductRoute.instance.route)
    }
}
