/*
 * Destination for the custom weight range screen, which picks the form action from the entry's
 * form_type argument.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import geolocation.picker.ShippingMethodViewModel

class ShippingFormTypeRoute(
    private val navController: NavController,
    private val viewModel: ShippingMethodViewModel
) {
    @Composable
    fun RenderContent(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val obtainedFormType = navBackStackEntry.arguments?.getString("form_type")
        // Takes the first FormAction whose trackingValue equals the argument. If nothing matches,
        // including when the argument is absent, FormAction.Unknown is passed to the screen
        // instead.
        val formData = FormAction.entries.firstOrNull {
            it.trackingValue == obtainedFormType
        }
        CustomWeightRangeScreen(navController = navController,
            viewModel = viewModel,
            formAction = formData ?: FormAction.Unknown)
    }
}
