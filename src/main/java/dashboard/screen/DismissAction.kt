/*
 * Callback that calls k0 on the held NavController each time it is invoked.
 */
package dashboard.screen

import androidx.navigation.NavController

internal class DismissAction(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.k0()
    }
}
