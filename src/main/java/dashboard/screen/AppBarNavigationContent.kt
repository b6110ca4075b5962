/*
 * Fills the app bar's navigation slot with a back button whose click is handled by a
 * BackClickAction built from the tracker and navigation controller.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope

internal class AppBarNavigationContent(
    private val analytics: AnalyticsTracker?,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        navigationIcon: AppBarNavScope,
    ) {
        navigationIcon.BackButton(onClick = BackClickAction(analytics, navController))
    }
}
