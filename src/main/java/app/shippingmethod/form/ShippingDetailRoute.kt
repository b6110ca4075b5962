/*
 * Navigation destination for editing an existing shipping method: it selects the method given by
 * the entry's id argument in the view model, then shows the edit form.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import geolocation.picker.ShippingMethodViewModel

class ShippingDetailRoute(
    private val navController: NavController,
    private val viewModel: ShippingMethodViewModel
) {
    @Composable
    fun RenderContent(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Keyed on Unit, so the selection runs once when this entry enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            val methodId = backStackEntry.arguments?.getLong("id")
            viewModel.selectShippingMethod(methodId)
        }
        ShippingMethodFormEditScreen(navController = navController, viewModel = viewModel)
    }
}
