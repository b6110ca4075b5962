/*
 * Passes true to f on the supplied NavOptionsBuilder and does nothing else.
 */
package productselection

import androidx.navigation.NavOptionsBuilder

object SingleTopNavigation {
    fun launchSingleTop(builder: NavOptionsBuilder) {
        builder.f(true)
    }
}
