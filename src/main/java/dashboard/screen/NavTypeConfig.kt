/*
 * Navigation argument setup that assigns NavType.q as the type of each argument it configures.
 */
package dashboard.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavTypeConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.q
    }
}
