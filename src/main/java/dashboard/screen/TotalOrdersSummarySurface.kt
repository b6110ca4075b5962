/*
 * Builds a card for SalesPerMonthSummary.TotalOrders by filling ChartMetricSummary's slots with a
 * clickable title, an animated formatted value and the order growth rate.
 * totalOrdersSummarySurface makes a new TotalOrdersSummarySurface from the enabled state, tracker
 * and NavController and renders it at once with change flags of 0. renderSummarySurface checks
 * whether surface or data changed, then either rebuilds the slots or skips them. Each slot closes
 * over surface, data and the fixed summary of the enclosing call, so new data reaches the slots
 * only through this outer render.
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
internal fun totalOrdersSummarySurface(enabledState: x3_2<Boolean>, tracker: AnalyticsTracker?, navController: NavController, surface: ChartMetricSummarySurface,
    data: TotalAccumulativeSalesPerMonthChartData?, composer: Composer) = TotalOrdersSummarySurface(enabledState, tracker, navController).renderSummarySurface(surface, data, composer, 0)

/**
 * Holds what stays fixed across renders. Because it is a function of surface, data, composer and
 * change flags, it can also be called directly, with invoke forwarding to renderSummarySurface.
 */
private class TotalOrdersSummarySurface(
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
        if ((dirty and 0b1110) == 0) dirty = dirty or if (composer.changed(surface)) 0b0100 else 0b0010
        // The data parameter gets the same treatment three bits higher. It is set to 0b100000 when
        // composer.changed(data) reports a change, and to 0b010000 otherwise.
        if ((dirty and 0b1110000) == 0) dirty = dirty or if (composer.changed(data)) 0b100000 else 0b010000
        // Skips only when dirty masks to 0b10010010 and the composer is skipping. With both
        // arguments unchanged and changed 0, dirty is 0b010010, which never matches. So every call
        // through totalOrdersSummarySurface rebuilds the slots.
        if (dirty and 0b1011011011 != 0b10010010 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-797175253, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:333)")
            // All three slots read this single summary, so the name, value formatting, event key
            // and route always refer to the same metric.
            val summary = SalesPerMonthSummary.TotalOrders
            composer.call { ChartMetricSummary(
                rememberComposableLambda(-450119912, true, { scope: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                    var dirty = changed
                    if ((dirty and 0b1110) == 0) dirty = dirty or if (composer.changed(scope)) 0b0100 else 0b0010
                    // This is the outer test narrowed to one parameter: the title is skipped only
                    // at 0b10010 while the composer is skipping.
                    if (dirty and 0b1011011 != 0b10010 || !composer.skipping) {
                        if (isTraceInProgress()) traceEventStart(-450119912, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:336)")
                        val fullName = summary.getFullName(composer, 6)
                        val booleanState = getBooleanState(enabledState)
                        // A click logs an event carrying this summary's clickInfoKey when tracker
                        // is non-null, then always navigates to the summary's route. The
                        // expression dirty shl 12 and 0xe000 hands the scope's change bits to
                        // Title, so 0b0010 becomes 0x2000.
                        scope.Title(fullName, {
                            tracker?.track(AnalyticsEvent.create(eventName = "myshop-dashboard-total_sales", value = summary.clickInfoKey))
                            navController.navigate(DashboardRoute.SummaryRoute(summary).getRoute())
                        }, null, booleanState, composer, dirty shl 12 and 0xe000, 4)
                        if (isTraceInProgress()) traceEventEnd()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }, composer, 54),
                rememberComposableLambda(2101789943, true, { _: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                    if (changed and 0b1010001 != 0b10000 || !composer.skipping) {
                        // This slot ignores its scope argument, so only the incoming flags decide
                        // skipping. What it shows comes from surface and data captured by the
                        // outer render.
                        if (isTraceInProgress()) traceEventStart(2101789943, changed, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:355)")
                        // Animates toward valueFor(data, summary). Each value emitted along the
                        // way is formatted for this summary and passed as the first argument of
                        // z3_2.b.
                        surface.AnimatedNumericContent(
                            valueFor(data, summary),
                            rememberComposableLambda(346173375, true, { _: b_2, value: BigDecimal, composer: Composer, changed: Int ->
                                if (isTraceInProgress()) traceEventStart(346173375, changed, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:356)")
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
                rememberComposableLambda(-1384324939, true, { _: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                    if (changed and 0b1010001 != 0b10000 || !composer.skipping) {
                        if (isTraceInProgress()) traceEventStart(-1384324939, changed, -1, "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotalAccumulativeSalesPerMonthScreen.kt:360)")
                        // Null data or a null growth rate leaves this slot empty. Otherwise the
                        // rate is shown with PreviousPeriod.None, whereas the total-sales card
                        // uses FromPreviousMonth.
                        val orderGrowthRate = data?.getOrderGrowthRate()
                        if (orderGrowthRate != null) {
                            summaryPercentageDiffText(orderGrowthRate, PreviousPeriod.None, null, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131070)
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
            // This closes the trace section opened above only when tracing is active, so the start
            // and end stay paired.
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Reached only when neither surface nor data changed and the composer is skipping. The
            // slots from the previous render are then left in place.
            composer.skipToGroupEnd()
        }
    }
}
