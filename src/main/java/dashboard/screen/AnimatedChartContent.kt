/*
 * Draws one frame of the chart's animated content, choosing between a placeholder and the chart.
 * The no-revenue check reads the totals from the ChartFrameScope captured at construction. The
 * chart data comes from the result that AnimatedContent hands in as chart. Chart selections go to
 * ChartSelectionTracker, which writes the selected label into the shared selectedLabel state that
 * the legend also reads.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.dashboard.chart.DailyTotalSalesChart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import dashboard.compose.component.ChartFrameScope
import component.NoChartPlaceholder
import app.insights.HourlyRevenueData
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Animated chart body: a placeholder while there is no revenue, otherwise the chart
 * once its data is loaded.
 */
internal class AnimatedChartContent(
    private val chartFrameScope: ChartFrameScope<HourlyRevenueData>,
    private val tracker: AnalyticsTracker?,
    private val selectedLabel: MutableState<String?>,
) : Lambda<Unit>(4), Function4<
    @ParameterName(name = "\$this\$AnimatedContent") AnimatedContentScope,
    @ParameterName(name = "chart") Result<v9.j_2>,
    @ParameterName(name = "\$composer") Composer?,
    Int,
    Unit,
>
{

        override fun invoke(
            `$this$AnimatedContent`: AnimatedContentScope,
            chart: Result<v9.j_2>,
            `$composer`: Composer?,
            `$changed`: Int,
        ) {
            // The trace key equals the key that ChartFrameAnimated passes to
            // rememberComposableLambda for this content, and every return path below closes the
            // trace when tracing is on.
            if (isTraceInProgress()) {
                traceEventStart(1628304233,
                    `$changed`, -1, "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:268)")
            }
            `$composer`!!.startReplaceableGroup(1955761175)
            val tmpResult = dataOrNull(chartFrameScope.result)
            // The placeholder is shown when the totals have no data, as while loading or after an
            // error without data, or when hasNoRevenue() is true. The replaceable group is ended
            // on this path before returning, so start and end stay paired.
            if (tmpResult == null || tmpResult.hasNoRevenue()) {
                NoChartPlaceholder(
                    j0_2.h(Modifier, 0.0f, 1, null),
                    `$composer`, 6, 0)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                `$composer`.endReplaceableGroup()
                return
            }
            `$composer`.endReplaceableGroup()
            val chartData = dataOrNull(chart)
            // When there is revenue but no chart data yet, nothing is drawn for this frame and the
            // method returns after closing the trace.
            if (chartData == null) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            `$composer`.call { DailyTotalSalesChart(
                chartData, null,
                ChartSelectionTracker(tracker, selectedLabel),
                `$composer`, 8, 2) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
