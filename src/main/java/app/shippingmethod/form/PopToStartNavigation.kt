/*
 * Navigation options that set only launchSingleTop; unlike MapNavigateOptions, they pop nothing
 * from the back stack.
 */
package app.shippingmethod.form

import androidx.navigation.NavOptionsBuilder

private object PopToStartNavigation : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        executePopToStart(p1)
    }

    private fun executePopToStart(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
