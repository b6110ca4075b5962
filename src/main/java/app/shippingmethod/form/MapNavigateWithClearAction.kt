/*
 * Same settings as MapNavigateOptions: a single-top navigation that pops the back stack down to
 * the existing Map entry, which itself stays on the stack.
 */
package app.shippingmethod.form

import androidx.navigation.NavOptionsBuilder

private object MapNavigateWithClearAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        executeNavigation(p1)
    }

    private fun executeNavigation(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
        navOptions.popUpTo("Map")
    }
}
