/*
 * Navigates to the level-values editing route for the Sub tab, and each invocation pushes that
 * destination onto the controller's back stack.
 */
package editor.variant.main

import androidx.navigation.NavController
import app.product.form.ProductPageTab
import app.route2.ProductRoute

class DetailNavigateAction(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = ProductRoute.VariantsRoute.EditLevelValuesRoute(ProductPageTab.Sub).route,
        )
    }
}
