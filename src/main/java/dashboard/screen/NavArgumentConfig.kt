package dashboard.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Navigation argument configuration for the daily total sales routes.
 *
 * Sets the type of the navigation argument.
 */
private object NavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Every argument configured here is declared as a string, so other types must be parsed
        // where they are read.
        navArgument.type = NavType.StringType
    }
}
