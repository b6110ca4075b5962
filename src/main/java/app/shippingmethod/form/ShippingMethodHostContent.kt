/*
 * Shows DisableCodPopupContent inside a dialog whose dismiss requests do nothing. The dialog
 * passes the tracker, nav controller, view model and current form data straight through to the
 * popup.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import geolocation.picker.ShippingMethodViewModel
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData

class ShippingMethodHostContent(
    private val analyticsTracker: AnalyticsTracker,
    private val navController: NavController,
    private val viewModel: ShippingMethodViewModel,
    private val selectedMethod: State<ShippingMethodFormData>
) {
    companion object {
        /**
         * Because this does nothing, outside taps and back presses leave the dialog open.
         */
        val NoOpAction = object : () -> Unit {
            override fun invoke() = Unit
        }
    }

    @Composable
    fun RenderContent(backStackEntry: NavBackStackEntry) {
        Dialog(
            onDismissRequest = NoOpAction
        ) {
            DisableCodPopupContent(analyticsTracker, navController, viewModel, selectedMethod)
        }
    }
}
