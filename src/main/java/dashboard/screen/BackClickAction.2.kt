package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import kotlin.jvm.functions.Function0

// Logs the back tap, then leaves the screen.
internal class BackClickAction(
    private val analytics: AnalyticsTracker?,
    private val navController: NavController,
) : Function0<Unit> {
    private fun onClick() {
        // Tracking is skipped without a tracker, but navigation still happens.
        analytics?.track(
            AnalyticsEvent
                .create("myshop-dashboard-total_sales_per_month", "click_back"),
        )
        // Pops only after the event is tracked, so the tap is logged first.
        navController.popBackStack()
    }

    override fun invoke() {
        onClick()
    }
}
