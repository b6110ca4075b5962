/*
 * Navigates to the level-name editing route for the Sub tab, and each invocation pushes that
 * destination onto the controller's back stack.
 */
package editor.variant.main

import androidx.navigation.NavController
import app.product.form.ProductPageTab
import app.route2.ProductRoute

class CreateNavigateAction(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = ProductRoute.VariantsRoute.EditLevelNameRoute(ProductPageTab.Sub).route,
        )
    }
}
