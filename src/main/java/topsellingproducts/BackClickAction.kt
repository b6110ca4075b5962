/*
 * Handles the back tap: records "click_back" through trackEvent with the tracker, then calls m0()
 * on navController.
 */
package topsellingproducts

import androidx.navigation.NavController
import app.analytics.AnalyticsTracker

internal class BackClickAction(
    private val navController: NavController,
    private val tracker: AnalyticsTracker,
) : () -> Unit {
    override fun invoke() {
        trackEvent(tracker, "click_back")
        navController.m0()
    }
}
