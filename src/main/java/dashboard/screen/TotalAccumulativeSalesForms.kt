/*
 * Adapts the accumulative sales per month report to the names and forms its screen and summary
 * sheet call: getters over the persistent result pair and view model, app bar pieces, route
 * aliases, the sales, orders and customers cards, the chart and the summary sheet's parts. Clicks
 * are reported under SCREEN through the optional tracker before the action runs, and with a null
 * tracker only the action runs. The back button and chart come from ReportBackButton and
 * ReportChartFrame, so this report shares their popping and legend narrowing with the total sales
 * per month report.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.chart.ChartData
import app.dashboard.chart.TotalSalesPerMonthChart
import app.insights.ReportType
import app.insights.TotalAccumulativeSalesPerMonthChartData
import app.result.PersistentResultFlowPair
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import compose.PreviousPeriod
import compose.summaryPercentageDiffText
import component.ChartEmptyPlaceholder
import component.ChartLegendItem
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartLegend
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurfaceScope
import dashboard.compose.component.ResultSurfaceScope
import dashboard.viewmodel.SalesPerMonthSummary
import dashboard.viewmodel.TotalAccumulativeSalesPerMonthViewModel
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.valueFor
import java.math.BigDecimal
import tracking.trackingEvent

// The accumulative sales per month screen's pieces under the names and forms its screen and summary sheet call.

private const val SCREEN = "myshop-dashboard-total_sales"

/** The sales: the current load ([value]) and the figures kept through a reload ([loaded]); the chart ([detailState]). */
internal val <T : Any> PersistentResultFlowPair<T>.value get() = dataLayerFlow
internal val <T : Any> PersistentResultFlowPair<T>.loaded get() = uiStateFlow
internal val TotalAccumulativeSalesPerMonthViewModel.detailState get() = resultFlow

@Composable
internal fun AppBarTitle(title: String) = Text(title)

/** The back button: tracked, then back to the dashboard. */
@Composable
internal fun AppBarNavigation(tracker: AnalyticsTracker?, navController: NavController) = ReportBackButton(SCREEN, tracker, navController)

/**
 * Shows only the indicator for the given status; unlike the back button, nothing here is tracked.
 */
@Composable
internal fun NetworkStatusAppBarActions(networkStatus: NetworkStatus) = NetworkStatusIndicator(networkStatus)

/** The routes: the graph, its report and a summary's sheet. */
internal val DashboardRoute.Companion.graphRoute get() = ROUTE
internal val DashboardRoute.Companion.MainRoute get() = DashboardRoute.Main
internal val DashboardRoute.routeName get() = route
internal val DashboardRoute.Companion.SummaryRoute get() = AccumulativeSummaryRoute

/**
 * Only supplies the route pattern, taken as is from DashboardRoute.SummaryBottomSheet's
 * ROUTE_PATTERN.
 */
internal object AccumulativeSummaryRoute {
    fun routePattern() = DashboardRoute.SummaryBottomSheet.ROUTE_PATTERN
}

/** The summary cards: the sales, orders and customers so far, each title opening its sheet (off while loading). */
@Composable
internal fun ResultSurfaceScope<TotalAccumulativeSalesPerMonthChartData>.TotalSalesSummarySurface(displayShimmer: Boolean, tracker: AnalyticsTracker?, navController: NavController) =
    totalSalesSummarySurface(rememberUpdatedState(displayShimmer), tracker, navController, ChartMetricSummarySurfaceScope, data, currentComposer)

/**
 * The shimmer flag is wrapped in rememberUpdatedState, so the inner surface reads its latest value
 * through a State; the scope object, data and current composer are passed on explicitly.
 */
@Composable
internal fun ResultSurfaceScope<TotalAccumulativeSalesPerMonthChartData>.TotalOrdersSummarySurface(displayShimmer: Boolean, tracker: AnalyticsTracker?, navController: NavController) =
    totalOrdersSummarySurface(rememberUpdatedState(displayShimmer), tracker, navController, ChartMetricSummarySurfaceScope, data, currentComposer)

/**
 * The customers card is built here directly rather than through a lower-level surface like the
 * sales and orders cards.
 */
@Composable
internal fun ResultSurfaceScope<TotalAccumulativeSalesPerMonthChartData>.ChartMetricSummarySurfaceContent(
    displayShimmer: Boolean, tracker: AnalyticsTracker?, navController: NavController,
) {
    // The card is fixed to total customers; its name, tracking key, value and formatting all come
    // from this one summary.
    val summary = SalesPerMonthSummary.TotalCustomers
    // With no data yet, the change slot shows nothing, while the amount still animates whatever
    // valueFor gives for null data.
    ChartMetricSummary(
        metric = {
            Title(summary.getFullName(), {
                // Tracking runs before navigation, under the summary's clickInfoKey.
                tracker?.track(trackingEvent(SCREEN, summary.clickInfoKey))
                navController.navigate(DashboardRoute.SummaryRoute(summary).getRoute())
            }, null, displayShimmer)
        },
        amount = {
            ChartMetricSummarySurfaceScope.AnimatedNumericContent(data.valueFor(summary)) { Text(formatValue(summary, it)) }
        },
        change = { data?.let { summaryPercentageDiffText(it.customerGrowthRate, PreviousPeriod.FromPreviousMonth) } },
    )
}

/** The months' chart; a picked bar or point narrows the legend to its data set ([sheetValue]), tracked. */
@Composable
internal fun DashboardLayoutContent(
    title: String,
    navController: NavController,
    result: Result<ChartData>,
    tracker: AnalyticsTracker?,
    sheetValue: String?,
    sheetValueChange: (String?) -> Unit,
) = ReportChartFrame(result, { Text(title) }, sheetValue) { picked ->
    sheetValueChange(picked)
    // The new pick is handed on first, then tracked: a picked data set sends click_chart_sales and
    // a cleared pick (null) sends click_chart_unselect.
    tracker?.track(trackingEvent(SCREEN, if (picked != null) "click_chart_sales" else "click_chart_unselect"))
}

/** The summary's sheet: its name, figure, close button and meaning. */
@Composable
internal fun SummarySheetTitle(summary: SalesPerMonthSummary) = Text(summary.getFullName())

/**
 * Loading shows an empty string; an error that still carries data shows that data, and any result
 * without data shows zero formatted for the summary type.
 */
@Composable
internal fun SummarySheetAmount(result: Result<BigDecimal>, type: SalesPerMonthSummary) =
    Text(if (result is Result.Loading) "" else formatValue(type, result.dataOrNull() ?: BigDecimal.ZERO), style = MaterialTheme.typography.h5)

/**
 * The close button only invokes onBackButtonClick; dismissing the sheet is left to that callback.
 */
@Composable
internal fun TotalAccumulativeSalesPerMonthInfoContent(onBackButtonClick: () -> Unit) = CloseButton(onBackButtonClick)

/**
 * The summary's meaning comes from its description() function.
 */
@Composable
internal fun SummarySheetDescription(summary: SalesPerMonthSummary) = Text(summary.description())
