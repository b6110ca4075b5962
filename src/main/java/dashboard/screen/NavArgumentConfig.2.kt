/*
 * Extension that sets a navigation argument's type to NavType.q.
 */
package dashboard.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private fun NavArgumentBuilder.configureSummaryRouteArgument() {
    type = NavType.q
}
