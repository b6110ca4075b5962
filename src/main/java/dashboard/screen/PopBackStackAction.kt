package dashboard.screen

import androidx.navigation.e_2

/**
 * Wraps the controller as a no-argument callback; each invoke makes one call on it.
 */
internal class PopBackStackAction(private val navController: e_2) :
    () -> Unit {
    override operator fun invoke() {
        navController.k0()
    }
}
