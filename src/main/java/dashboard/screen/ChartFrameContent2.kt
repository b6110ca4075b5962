/*
 * Draws the chart slot of the real-time visitors frame from two sources: the visitors result in
 * resultState chooses between nothing, the empty placeholder and the chart, while the frame
 * scope's own result supplies the chart data. The bar chart's selection handler receives the same
 * selectedItem state that AnimatedContentBody passes to ChartFrameContent.
 */
package dashboard.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsTracker
import app.dashboard.chart.ChartData
import app.dashboard.chart.RealTimeVisitorsBarChart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.compose.component.ChartFrameScope
import dashboard.compose.component.chartEmptyPlaceholder
import dashboard.metrics.RealTimeVisitorsInfo
import kotlin.Function3

/**
 * Chart slot of the real-time visitors chart frame.
 *
 * Shows nothing while the data is loading, the bar chart when visits exist,
 * and an empty placeholder otherwise.
 */
internal class ChartFrameContent2(
    private val timeframe: State<RealTimeDataTimeframe>,
    private val analyticsTracker: AnalyticsTracker,
    private val selectedItem: MutableState<String?>,
    private val resultState: State<Result<RealTimeVisitorsInfo>>
) : Function3<ChartFrameScope<ChartData>, Composer, Int, Unit> {

    override fun invoke(p1: ChartFrameScope<ChartData>, composer: Composer, p3: Int) {
        // When the caller left the scope's change state open (all bits under mask 14 zero), the
        // composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
        var dirty = p3
        if ((p3 and 14) == 0) {
            dirty = dirty or (if (composer.changed(p1)) 4 else 2)
        }

        // Skipping needs the masked flags to equal exactly 18, so the caller's own bits must also
        // mark the call unchanged; a changed scope gives 4, 4 and 91 is 0, and the body runs.
        if (((dirty and 91) == 18) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1220557819, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsScreen.kt:333)")
            }

            // A loading visitors result ends the trace and returns before the replaceable group
            // starts, so nothing is drawn and no group is left open.
            if (isLoading(getErrorResult(resultState))) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            // emptyResult holds the frame scope's chart data or null; only the chart path uses it.
            val emptyResult = getOrNull(p1.result)
            composer.startReplaceableGroup(680829657)
            
            val nonEmptyResult = getOrNull(getErrorResult(resultState))
            // as? binds before ==, so with info present the test is hasNoUserVisits.not() ==
            // false: hasNoUserVisits true gives the placeholder and false gives the chart. Null
            // info also gives the placeholder.
            if (nonEmptyResult?.hasNoUserVisits?.not() as? Boolean == false || nonEmptyResult == null) {
                chartEmptyPlaceholder(Modifier.fillMaxWidth(), composer, 6, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
            } else {
                composer.endReplaceableGroup()
                // When visits are present but the frame scope has no chart data, nothing is drawn
                // and only the trace is closed.
                if (emptyResult != null) {
                    val modifier = Modifier.fillMaxWidth().animateContentSize()
                    val selectionHandler = composer.call { ChartSelectionHandler(selectedItem, analyticsTracker, timeframe) }
                    composer.call { RealTimeVisitorsBarChart(emptyResult, modifier, selectionHandler, composer, 8, 0) }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
