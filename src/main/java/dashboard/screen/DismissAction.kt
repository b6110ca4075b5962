package dashboard.screen

import androidx.navigation.e_2

/**
 * Holds the controller it was built with and is used as the done button's dismiss action.
 */
internal class DismissAction(
    private val navController: e_2,
) : Function0<Unit> {
    override fun invoke() {
        navController.k0()
    }
}
