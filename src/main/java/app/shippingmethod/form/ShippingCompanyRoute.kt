/*
 * Navigation destination that shows the shipping company selector screen, using the nav controller
 * and shipping method view model this route was built with.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import geolocation.picker.ShippingMethodViewModel

class ShippingCompanyRoute(
    private val navController: NavController,
    private val viewModel: ShippingMethodViewModel
) {
    @Composable
    fun RenderContent(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ShippingCompanySelectorScreen(navController = navController, shippingMethodViewModel = viewModel)
    }
}
