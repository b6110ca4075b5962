/*
 * Handles the back button by logging a click event for the customer ratio screen and then
 * navigating up.
 */
package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController

/**
 * Lambda class for handling back button click.
 */
internal class BackClickHandler(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create(
                screenName = "myshop-dashboard-customer_ratio",
                label = "click_back",
            ),
        )
        // Navigation runs even when tracker is null, because the tracking call above is null-safe.
        navController.navigateUp()
    }
}
