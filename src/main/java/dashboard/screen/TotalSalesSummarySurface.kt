/*
 * Builds a card for SalesPerMonthSummary.TotalSales by filling ChartMetricSummary's slots with a
 * clickable title, an animated formatted amount and the rate from getGmvGrowthRate measured
 * against the previous month. totalSalesSummarySurface constructs a TotalSalesSummarySurface and
 * renders it straight away with change flags of 0. renderSummarySurface then decides from surface
 * and data whether to rebuild the slots. The slots close over surface, data and the TotalSales
 * summary, so the title, amount and growth text are all refreshed together whenever the outer
 * render runs again.
 */
package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.x3_2
import androidx.navigation.NavController
import app.insights.TotalAccumulativeSalesPerMonthChartData
import compose.PreviousPeriod
import compose.summaryPercentageDiffText
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummaryScope
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.viewmodel.SalesPerMonthSummary
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.valueFor
import s0.z3_2
import t.b_2
import java.math.BigDecimal

/** The card in the form that the accumulative sales' summary calls it: drawn on [surface] with [data]. */
internal fun totalSalesSummarySurface(enabledState: x3_2<Boolean>, tracker: AnalyticsTracker?, navController: NavController, surface: ChartMetricSummarySurface,
    data: TotalAccumulativeSalesPerMonthChartData?, composer: Composer) = TotalSalesSummarySurface(enabledState, tracker, navController).renderSummarySurface(surface, data, composer, 0)

/**
 * Keeps the enabled state, tracker and NavController for every render. As a function of surface,
 * data, composer and flags, it can also be invoked directly, which simply forwards to
 * renderSummarySurface.
 */
private class TotalSalesSummarySurface(
    private val enabledState: x3_2<Boolean>,
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : (
    ChartMetricSummarySurface,
    TotalAccumulativeSalesPerMonthChartData?,
    Composer,
    Int,
) -> Unit {
    override fun invoke(
        surface: ChartMetricSummarySurface,
        data: TotalAccumulativeSalesPerMonthChartData?,
        composer: Composer,
        changed: Int,
    ) {
        renderSummarySurface(surface, data, composer, changed)
    }

    fun renderSummarySurface(
        surface: ChartMetricSummarySurface,
        data: TotalAccumulativeSalesPerMonthChartData?,
        composer: Composer,
        changed: Int,
    ) {
        // Marks which parameters changed so an unchanged surface can be skipped.
        var dirty = changed
        // If the caller left the surface bits at 0, the composer is asked directly. It records
        // 0b0100 when surface changed and 0b0010 when it did not.
        if ((dirty and 0b1110) == 0) dirty = dirty or if (composer.changed(surface)) 0b0100 else 0b0010
        if ((dirty and 0b1110000) == 0) dirty = dirty or if (composer.changed(data)) 0b100000 else 0b010000
        // Skipping needs dirty masked to exactly 0b10010010 while the composer skips. From
        // totalSalesSummarySurface, changed is 0, so unchanged arguments give 0b010010 and the
        // card is rebuilt anyway.
        if (dirty and 0b1011011011 != 0b10010010 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(1861964999, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:289)")
            // A single summary feeds the title, the formatting of the amount, the analytics key
            // and the navigation route, which keeps them in step.
            val summary = SalesPerMonthSummary.TotalSales
            composer.call { ChartMetricSummary(
                rememberComposableLambda(-1766170508, true, { scope: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                    var dirty = changed
                    if ((dirty and 0b1110) == 0) dirty = dirty or if (composer.changed(scope)) 0b0100 else 0b0010
                    // The title reruns unless dirty masks to 0b10010 and the composer is skipping.
                    // For example, changed 0b10000 with an unchanged scope gives 0b10010 and
                    // skips.
                    if (dirty and 0b1011011 != 0b10010 || !composer.skipping) {
                        if (isTraceInProgress()) traceEventStart(-1766170508, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:292)")
                        val fullName = summary.getFullName(composer, 6)
                        val enabled = getBooleanState(enabledState)
                        // Tracking is skipped when tracker is null, but navigation to the
                        // TotalSales route still happens after it. Shifting dirty by 12 and
                        // masking with 0xe000 passes the scope bits to Title, so 0b0100 becomes
                        // 0x4000.
                        scope.Title(fullName, {
                            tracker?.track(AnalyticsEvent.create(eventName = "myshop-dashboard-total_sales", value = summary.clickInfoKey))
                            navController.navigate(DashboardRoute.SummaryRoute(summary).getRoute())
                        }, null, enabled, composer, dirty shl 12 and 0xe000, 4)
                        if (isTraceInProgress()) traceEventEnd()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }, composer, 54),
                rememberComposableLambda(61328531, true, { _: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                    if (changed and 0b1010001 != 0b10000 || !composer.skipping) {
                        if (isTraceInProgress()) traceEventStart(61328531, changed, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:311)")
                        // The amount animates toward valueFor(data, summary). Each intermediate
                        // BigDecimal is formatted with formatValue for TotalSales before it is
                        // passed to z3_2.b.
                        surface.AnimatedNumericContent(
                            valueFor(data, summary),
                            rememberComposableLambda(-1232906917, true, { _: b_2, value: BigDecimal, composer: Composer, changed: Int ->
                                if (isTraceInProgress()) traceEventStart(-1232906917, changed, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:312)")
                                z3_2.b(formatValue(summary, value), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                                if (isTraceInProgress()) traceEventEnd()
                            }, composer, 54),
                            composer,
                            56,
                        )
                        if (isTraceInProgress()) traceEventEnd()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }, composer, 54),
                null,
                rememberComposableLambda(-578640687, true, { _: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                    if (changed and 0b1010001 != 0b10000 || !composer.skipping) {
                        if (isTraceInProgress()) traceEventStart(-578640687, changed, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:316)")
                        // If data or its rate is null, nothing is drawn in this slot. A present
                        // rate is labelled with PreviousPeriod.FromPreviousMonth.
                        val gmvGrowthRate = data?.getGmvGrowthRate()
                        if (gmvGrowthRate != null) {
                            summaryPercentageDiffText(gmvGrowthRate, PreviousPeriod.FromPreviousMonth, null, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131070)
                        }
                        if (isTraceInProgress()) traceEventEnd()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }, composer, 54),
                composer,
                3126,
                4,
            ) }
            // The trace end mirrors the conditional start above, so a trace section is closed only
            // when one was opened.
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Taken when surface and data are both unchanged and the composer is skipping. The
            // card from the previous render stays as it was.
            composer.skipToGroupEnd()
        }
    }
}
