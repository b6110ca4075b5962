/*
 * Zero-argument navigation callback; each call navigates the given NavController to the Companies
 * route.
 */
package app.shippingmethod.form

import androidx.navigation.NavController
import geolocation.picker.ShippingRoute
import kotlin.jvm.internal.Lambda

// Opens the shipping company list.
internal class NavigateToRouteAction(private val navController: NavController) : Lambda<Unit>(0), () -> Unit
{
    override fun invoke()
    {
        navController.navigate(ShippingRoute.Companies.route)
    }
}
