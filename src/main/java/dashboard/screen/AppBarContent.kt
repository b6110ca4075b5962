/*
 * Implements the app bar slot as a class instead of a lambda, and places a back button whose click
 * behaviour comes from BackClickHandler.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope

/**
 * Lambda class for rendering app bar content.
 */
internal class AppBarContent(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : @Composable (AppBarNavScope) -> Unit {
    @Composable
    override fun invoke(appBarScope: AppBarNavScope) {
        // A new handler is built on each composition and captures the same tracker and
        // navController.
        appBarScope.BackButton(onClick = BackClickHandler(tracker, navController))
    }
}
