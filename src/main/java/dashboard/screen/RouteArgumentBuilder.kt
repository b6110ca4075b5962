/*
 * Configures a navigation argument by passing NavType.q to the builder's d method.
 */
package dashboard.screen

import androidx.navigation.NavArgumentBuilder

internal object RouteArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.d(androidx.navigation.NavType.q)
    }
}
