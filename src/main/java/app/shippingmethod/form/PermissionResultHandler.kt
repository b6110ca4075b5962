/*
 * Builds a permission-result callback that pops the back stack when any permission was granted
 * while the "dialog" route is current; an empty map pops nothing.
 */
package app.shippingmethod.form

import androidx.navigation.NavController

private fun PermissionResultHandler(
    navController: NavController,
): (Map<String, Boolean>) -> Unit =
    { permissions ->
        if (permissions.containsValue(true) &&
            navController.currentDestination?.route == "dialog"
        ) {
            navController.popBackStack()
        }
    }
