/*
 * Click handler for cancelling the form: it navigates to the shipping companies route and tracks
 * nothing.
 */
package app.shippingmethod.form

import androidx.navigation.NavController
import geolocation.picker.ShippingRoute
import kotlin.jvm.functions.Function0

class OnCancelClick(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(route = ShippingRoute.Companies.route)
    }
}
