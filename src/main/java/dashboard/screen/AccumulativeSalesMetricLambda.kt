/*
 * Draws one summary's title inside a ChartMetricSummaryScope, with a click that logs analytics and
 * navigates to that summary. The class is itself a function of scope, composer and change flags,
 * and invoke only forwards to renderMetricSummary.
 */
package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.x3_2
import androidx.navigation.NavController
import dashboard.compose.component.ChartMetricSummaryScope
import dashboard.viewmodel.SalesPerMonthSummary

private class AccumulativeSalesMetricLambda(
    private val summary: SalesPerMonthSummary,
    private val enabledState: x3_2<Boolean>,
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : (ChartMetricSummaryScope, Composer, Int) -> Unit {
    override fun invoke(scope: ChartMetricSummaryScope, composer: Composer, changed: Int) {
        renderMetricSummary(scope, composer, changed)
    }

    fun renderMetricSummary(scope: ChartMetricSummaryScope, composer: Composer, changed: Int) {
        // Marks whether the scope changed so an unchanged title can be skipped.
        var dirty = changed
        if ((dirty and 0b1110) == 0) dirty = dirty or if (composer.changed(scope)) 0b0100 else 0b0010
        // Runs unless the masked flags equal 0b10010 while the composer is skipping. For example,
        // changed 0b10000 with an unchanged scope gives 0b10010, so the title is skipped. Changed
        // 0 gives 0b0010, which never matches, so the title always renders.
        if (dirty and 0b1011011 != 0b10010 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-378051569, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:376)")
            val fullName = summary.getFullName(composer, 6)
            val booleanState = getBooleanState(enabledState)
            // The event is tracked only when tracker is non-null, but navigation always follows.
            // The expression dirty shl 12 and 0xe000 moves the scope's change bits into Title's
            // flags, so 0b0100 becomes 0x4000.
            scope.Title(fullName, {
                tracker?.track(AnalyticsEvent.create(eventName = "myshop-dashboard-total_sales", value = summary.clickInfoKey))
                navController.navigate(DashboardRoute.SummaryRoute(summary).getRoute())
            }, null, booleanState, composer, dirty shl 12 and 0xe000, 4)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
