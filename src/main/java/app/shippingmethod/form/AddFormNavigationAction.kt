/*
 * Callback that opens the custom weight range screen in add mode, so any slot taking a () -> Unit
 * can receive an instance directly.
 */
package app.shippingmethod.form

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingRoute

internal class AddFormNavigationAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ShippingRoute.CustomWeightRange.buildRoute(ShippingMethodFormData.FormAction.Add))
    }
}
