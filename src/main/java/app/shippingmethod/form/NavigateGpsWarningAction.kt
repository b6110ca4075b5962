/*
 * Callback that navigates to the GpsUnavailableWarning route each time it is invoked.
 */
package app.shippingmethod.form

import androidx.navigation.NavController

internal class NavigateGpsWarningAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("GpsUnavailableWarning")
    }
}
