package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController

internal class BackClickAction(
    private val analytics: AnalyticsTracker?,
    private val navController: NavController
) :
    () -> Unit {
    /**
     * Used directly as an onClick handler; when analytics is null, tracking is skipped but
     * navigation still runs.
     */
    override fun invoke() {
        analytics?.track(
            AnalyticsEvent.of(
                "myshop-dashboard-daily_total_sales",
                "click_back"
            )
        )
        navController.popBackStack()
    }
}
