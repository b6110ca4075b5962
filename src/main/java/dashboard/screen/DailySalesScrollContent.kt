/*
 * Lays out the scrollable body in a fixed order: the info header, the chart card from
 * showChartResult, and a 16 dp bottom spacer. Each slot is a small lambda class wrapped by
 * rememberComposableLambda, under a key equal to the trace key inside that class. The totals State
 * drives the header, the card's result and its error slot. The chart State drives both the legend
 * and the animated chart, which share selectedLabel, so a chart selection narrows the legend.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import component.chartInfoHeader
import component.showChartResult
import app.insights.HourlyRevenueData
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import scaffold.AppBarScope
import scaffold.ScrollBottomSpacer

/**
 * Scrollable body of the screen: the info header, the chart card and a bottom spacer.
 */
internal class DailySalesScrollContent(
    private val totals: State<Result<HourlyRevenueData>>,
    private val title: String,
    private val chart: State<Result<v9.j_2>>,
    private val selectedLabel: MutableState<String?>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker?,
) : Lambda<Unit>(3),
    Function3<
        @ParameterName(name = "\$this\$ScrollableDashboardLayout") AppBarScope,
        @ParameterName(
            name =
                "\$composer",
        ) Composer?,
        Int,
        Unit,
    > {
    override fun invoke(
        `$this$ScrollableDashboardLayout`: AppBarScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // No dirty value is built here. The skip check reads the caller's flags directly and skips
        // only when the composer allows it.
        if ((`$changed` and 81) == 16 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1454311015,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:233)",
                )
            }
            // The header content is SalesFrameHeader, which shows the fetch time of the same
            // totals that showChartResult receives below.
            chartInfoHeader(
                title = DailySalesComposables.subtitleContent,
                modifier = null,
                visible = false,
                extra = null,
                content = rememberComposableLambda(172237251, true, SalesFrameHeader(totals), `$composer`, 54),
                `$composer` = `$composer`,
                `$changed` = 24582,
                `$default` = 14,
            )
            // getTotalsResult reads the State during composition, so a change in totals composes
            // this body again. loadingContent, chartInfo and onRetry are left null, so
            // showChartResult gets no retry callback from here.
            showChartResult(
                result = getTotalsResult(totals),
                totalTitle = rememberComposableLambda(26110230, true, SalesTitleText(title), `$composer`, 54),
                totalChart = rememberComposableLambda(731093870, true, ChartFrameContent(chart, selectedLabel), `$composer`, 54),
                chartInfo = null,
                loadingContent = null,
                errorContent = rememberComposableLambda(-1261281254, true, ErrorSlotContent(navController, totals), `$composer`, 54),
                onRetry = null,
                chartFrame =
                    rememberComposableLambda(1269338163, true, ChartFrameAnimated(chart, tracker, selectedLabel), `$composer`, 54),
                `$composer` = `$composer`,
                `$changed` = Result.sealedTag or 0xc301b0,
                `$default` = 88,
            )
            ScrollBottomSpacer(
                modifier = j0_2.i(Modifier, Dp(16f)),
                `$composer` = `$composer`,
                `$changed` = 6,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
