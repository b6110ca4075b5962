/*
 * Navigation callback used by the pickup location section; each call navigates the given
 * NavController to the Map2 route.
 */
package app.shippingmethod.form

import androidx.navigation.NavController
import geolocation.picker.ShippingRoute
import kotlin.jvm.internal.Lambda

// Opens the pickup location map.
internal class NavigateToPickupRouteAction(private val navController: NavController) : Lambda<Unit>(0), () -> Unit
{
    override fun invoke()
    {
        navController.navigate(ShippingRoute.Map2.route)
    }
}
