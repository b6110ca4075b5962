/*
 * Invoking it calls k0 on the NavController given at construction.
 */
package dashboard.screen

import androidx.navigation.NavController

internal class PopBackStackAction(private val navController: NavController) :
    () -> Unit {
    override operator fun invoke() {
        navController.k0()
    }
}
