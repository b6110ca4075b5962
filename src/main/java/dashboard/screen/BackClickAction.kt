package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController

internal class BackClickAction(
    private val analytics: AnalyticsTracker?,
    private val navController: NavController,
    // The screen the tap is logged under (the daily total sales'; the total sales per month give theirs).
    private val screen: String = "myshop-dashboard-daily_total_sales",
) :
    () -> Unit {
    /**
     * Used directly as an onClick handler; when analytics is null, tracking is skipped but
     * navigation still runs.
     */
    override fun invoke() {
        analytics?.track(
            AnalyticsEvent.of(
                screen,
                "click_back"
            )
        )
        navController.popBackStack()
    }
}
