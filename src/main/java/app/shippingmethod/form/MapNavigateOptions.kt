/*
 * Navigation options for going to Map: launchSingleTop avoids stacking a second Map copy, and
 * popUpTo("Map") removes the destinations above the existing Map entry.
 */
package app.shippingmethod.form

import androidx.navigation.NavOptionsBuilder

internal object MapNavigateOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        configureMapNavigation(p1)
    }

    fun configureMapNavigation(options: NavOptionsBuilder) {
        options.launchSingleTop = true
        options.popUpTo("Map")
    }
}
