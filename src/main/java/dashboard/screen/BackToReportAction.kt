/*
 * Runs as a no-argument click handler. The tracking event goes first and is skipped when tracker
 * is null. Navigation to the route built from the same summary happens in both cases.
 */
package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import dashboard.viewmodel.DailySalesSummary

/**
 * Reports the summary's tracking event and opens its summary bottom sheet.
 */
internal class BackToReportAction(
    private val tracker: AnalyticsTracker?,
    private val summary: DailySalesSummary,
    private val navController: NavController,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create(
                "myshop-dashboard-daily_total_sales",
                summary.getTrackingEvent(),
            ),
        )
        navController.navigate(
            DailyTotalSalesRoutes.SummaryBottomSheetRoute(summary).route,
        )
    }
}
