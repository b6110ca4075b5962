/*
 * Lays out the total-sales-per-month section inside an app bar scope: ChartInfoHeader, then a
 * ChartFrame over the monthly result, then a 16.dp Spacer. The ChartFrame slots are a shop-name
 * slot, TopBar, ChartFrameActions and the chart body. Two states feed the section: state supplies
 * the monthly summary that decides whether anything is charted, and chartState supplies the
 * ChartData actually drawn. A tap on the chart stores the selected label in selectedState. When a
 * tracker exists, the tap also reports a click event chosen by the tapped data set's id.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import c0.AppBarScope
import c0.Spacer
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import androidx.compose.ui.unit.dp
import app.compose.internal.rememberComposableLambda
import analytics.AnalyticsTracker
import analytics.AnalyticsEvent.Companion.create
import t.AnimatedContentScope
import v9.ChartData
import app.dashboard.chart.TotalSalesPerMonthChart
import app.insights.TotalSalesPerMonthChartData
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartFrameScope
import dashboard.compose.component.ChartInfoHeader
import dashboard.compose.component.chartEmptyPlaceholder
import app.dashboard2.extractId

/**
 * state feeds the header, the frame and the emptiness check, and is also passed to
 * ChartFrameActions. chartState is the chart that is drawn. selectedState is written on chart taps
 * and also handed to TopBar. tracker may be null, which turns off event reporting only.
 */
internal class DashboardLayoutContent(
    private val state: State<Result<TotalSalesPerMonthChartData>>,
    private val shopName: String,
    private val chartState: State<Result<ChartData>>,
    private val selectedState: MutableState<String?>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker?,
) : Function3<AppBarScope, Composer, Int, Unit> {
    fun renderDashboard(appBarScope: AppBarScope, composer: Composer, i: Int) {
        // Because `and` and `xor` bind left to right, this tests (i and 0x51) == 0x10, meaning no
        // input changed. Only then, and only while the composer is skipping, is the whole section
        // skipped.
        if ((i and 0x51 xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1816366531,
                    i,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.TotalSalesPerMonthScreen.<anonymous>.<anonymous> (TotalSalesPerMonthScreen.kt:236)"
                )
            }
            // The header's content lambda gets state through ChartInfoHeaderContent, so the header
            // reads the same result as the frame below.
            composer.call { ChartInfoHeader(
                TotalSalesPerMonthSingletons.content,
                null,
                false,
                null,
                rememberComposableLambda(
                    -93719335,
                    true,
                    ChartInfoHeaderContent(state),
                    composer,
                    54
                ),
                composer,
                24582,
                14
            ) }
            // ChartFrame receives monthlyResult, and the body lambda later decides what to draw
            // from chartFrameScope.result.
            val monthlyResult = getMonthlyResult(state)
            ChartFrame(
                monthlyResult,
                rememberComposableLambda(680475366, true, ShopNameContent(shopName), composer, 54),
                rememberComposableLambda(
                    -981390450,
                    true,
                    TopBar(chartState, selectedState),
                    composer,
                    54
                ),
                null,
                null,
                rememberComposableLambda(
                    502720610,
                    true,
                    ChartFrameActions(navController, state),
                    composer,
                    54
                ),
                null,
                rememberComposableLambda(
                    2017641577,
                    true,
                    object : Function3<ChartFrameScope<TotalSalesPerMonthChartData>, Composer, Int, Unit> {
                        override fun invoke(
                            chartFrameScope: ChartFrameScope<TotalSalesPerMonthChartData>,
                            composer: Composer,
                            i: Int
                        ) {
                            var i2: Int
                            // When the scope's changed bits are unset, they are filled from
                            // composer.changed: 4 for changed, 2 for unchanged. For example, i=16
                            // with an unchanged scope gives i2=18, and a changed scope gives
                            // i2=20.
                            if ((i and 0xe) == 0) {
                                i2 = (if (composer.changed(chartFrameScope)) 4 else 2) or i
                            } else {
                                i2 = i
                            }
                            // With i2=18, (18 and 0x5b) xor 18 = 0, so the body can be skipped.
                            // With i2=20, (20 and 0x5b) = 16, and 16 xor 18 = 2, so the body
                            // recomposes.
                            if ((i2 and 0x5b xor 18) == 0 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    2017641577,
                                    i2,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.TotalSalesPerMonthScreen.<anonymous>.<anonymous>.<anonymous> (TotalSalesPerMonthScreen.kt:262)"
                                )
                            }
                            // castResult from chartState is the AnimatedContent target, labelled
                            // "chart". ResultValueMapper sits in the content-key position, so it
                            // decides which result changes count as new content to animate to.
                            val castResult = getCastResult(chartState)
                            composer.call { AnimatedContent(
                                castResult,
                                null,
                                null,
                                null,
                                "chart",
                                ResultValueMapper,
                                rememberComposableLambda(
                                    -1833263629,
                                    true,
                                    object :
                                        Function4<AnimatedContentScope, Result<ChartData>, Composer, Int, Unit> {
                                        override fun invoke(
                                            animatedContentScope: AnimatedContentScope,
                                            chart: Result<ChartData>,
                                            composer: Composer,
                                            i: Int
                                        ) {
                                            if (isTraceInProgress()) {
                                                traceEventStart(
                                                    -1833263629,
                                                    i,
                                                    -1,
                                                    "com.linecorp.renvizo.dashboard.presentation.screen.TotalSalesPerMonthScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotalSalesPerMonthScreen.kt:267)"
                                                )
                                            }
                                            // The group is closed on each path: right after the
                                            // data check on the chart path, and after the
                                            // placeholder on the empty path.
                                            composer.startReplaceableGroup(546098514)
                                            val mr = dataOrNull(chartFrameScope.result)
                                            // The chart is drawn only when the frame's result has
                                            // data and that data is not allEmpty. A null result or
                                            // an all-empty result falls through to
                                            // chartEmptyPlaceholder.
                                            if (mr != null && !mr.allEmpty()) {
                                                composer.endReplaceableGroup()
                                                val chartData = dataOrNull(chart)
                                                // When chartState has no data, the slot draws
                                                // nothing instead of the empty placeholder, since
                                                // the frame's own data was already found non-empty.
                                                if (chartData == null) {
                                                    if (isTraceInProgress()) {
                                                        traceEventEnd()
                                                    }
                                                    return
                                                }
                                                TotalSalesPerMonthChart(
                                                    chartData,
                                                    j0_2.h(Modifier, 0.0f, 1, null),
                                                    { triple ->
                                                        setStateString(
                                                            selectedState,
                                                            triple?.third?.label
                                                        )
                                                        if (tracker != null) {
                                                            // id is null when nothing is tapped (triple or its
                                                            // third is null) or when extractId returns null.
                                                            // Both cases are reported as click_chart_unselect.
                                                            val id = triple?.third?.let { extractId(it) }
                                                            // Data set ids without a tracking event are not reported.
                                                            val event = when (id) {
                                                                "total_gift_orders" ->
                                                                    "click_chart_total_gift_order"

                                                                "gmv" ->
                                                                    "click_chart_total_sales"

                                                                "total_items_sold" ->
                                                                    "click_chart_total_items"

                                                                "total_orders" ->
                                                                    "click_chart_total_orders"

                                                                "total_customers" ->
                                                                    "click_chart_total_customers"

                                                                // For example, tapping the "gmv" data set sends
                                                                // click_chart_total_sales, and clearing the
                                                                // selection sends click_chart_unselect. Any other id
                                                                // returns from the lambda with no event.
                                                                null ->
                                                                    "click_chart_unselect"

                                                                else -> return@TotalSalesPerMonthChart
                                                            }
                                                            // Every chart event is created under the same
                                                            // "myshop-dashboard-total_sales_per_month" name, and
                                                            // only the second argument varies.
                                                            tracker.track(
                                                                create(
                                                                    "myshop-dashboard-total_sales_per_month",
                                                                    event
                                                                )
                                                            )
                                                        }
                                                    },
                                                    composer,
                                                    56,
                                                    0
                                                )
                                                if (isTraceInProgress()) {
                                                    traceEventEnd()
                                                }
                                                return
                                            }
                                            // Empty path: reached when the frame result is null or
                                            // allEmpty, whatever chartState holds.
                                            chartEmptyPlaceholder(
                                                j0_2.h(Modifier, 0.0f, 1, null),
                                                composer,
                                                6,
                                                0
                                            )
                                            if (isTraceInProgress()) {
                                                traceEventEnd()
                                            }
                                            // This endReplaceableGroup pairs with the start above
                                            // only on the placeholder path, because the chart path
                                            // ended the group earlier.
                                            composer.endReplaceableGroup()
                                        }
                                    },
                                    composer,
                                    54
                                ),
                                composer,
                                Result.sealedTag or 0x1B6000,
                                14
                            ) }
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    },
                    composer,
                    54
                ),
                composer,
                Result.sealedTag or 0xC301B0,
                88
            )
            // The 16.dp Spacer follows the ChartFrame inside the same app bar scope.
            Spacer(j0_2.i(Modifier, 16.dp), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * invoke only forwards to renderDashboard with the same arguments.
     */
    override fun invoke(appBarScope: AppBarScope, composer: Composer, i: Int) =
        renderDashboard(appBarScope, composer, i)
}
