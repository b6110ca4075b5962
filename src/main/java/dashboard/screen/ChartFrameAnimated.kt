/*
 * Supplies the chartFrame slot used by DailySalesScrollContent. On each composition it reads the
 * chart result from the chart State and hands it to AnimatedContent, which passes it on as the
 * chart argument of AnimatedChartContent. The ChartFrameScope received here goes to that content
 * for its revenue check. The tracker and selectedLabel are only forwarded, so that they reach
 * ChartSelectionTracker.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.common.result.Result
import dashboard.compose.component.ChartFrameScope
import app.insights.HourlyRevenueData
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Chart slot of the chart card: an AnimatedContent over the chart result whose content
 * is [AnimatedChartContent], which feeds chart selections into [selectedLabel].
 */
internal class ChartFrameAnimated(
    private val chart: State<Result<v9.j_2>>,
    private val tracker: AnalyticsTracker?,
    private val selectedLabel: MutableState<String?>,
) : Lambda<Unit>(3),
    Function3<
        @ParameterName(name = "\$this\$ChartFrame") ChartFrameScope<HourlyRevenueData>,
        @ParameterName(
            name =
                "\$composer",
        ) Composer?,
        Int,
        Unit,
    > {
    override fun invoke(
        `$this$ChartFrame`: ChartFrameScope<HourlyRevenueData>,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        // If the incoming flags say nothing about the scope, the composer is asked whether it
        // changed, and the answer is folded into $dirty for the skip check.
        if ((`$changed` and 14) == 0) {
            `$dirty` = `$dirty` or if (`$composer`!!.changed(`$this$ChartFrame`)) 4 else 2
        }
        // Skips the whole body only when the flags report no change and the composer is in a
        // skipping pass; otherwise the content is composed again.
        if ((`$dirty` and 91) == 18 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1269338163,
                    `$dirty`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:263)",
                )
            }
            // contentKey maps each result to its state. Results with the same state therefore
            // share one content slot, and only a change of state starts a transition.
            `$composer`.call { AnimatedContent(
                targetState = getRankingResult(chart),
                modifier = null,
                transitionSpec = null,
                contentAlignment = null,
                label = "chart",
                contentKey = ChartResultGetter,
                content = rememberComposableLambda(1628304233, true, AnimatedChartContent(`$this$ChartFrame`, tracker, selectedLabel), `$composer`, 54),
                `$composer` = `$composer`,
                `$changed` = Result.sealedTag or 0x1b6000,
                `$default` = 14,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
