package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.chart.ChartData
import app.dashboard.chart.RealTimeShopPerformanceBarChart
import app.dashboard.chart.TotalSalesPerMonthChart
import app.dashboard.data.getFullName
import app.dashboard.tracking.TrackingEvents
import app.insights.ReportType
import app.result.PersistentResultFlowPair
import app.ui.component.GenericErrorPlaceholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import component.ChartEmptyPlaceholder
import component.ChartLegendItem
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartLegend
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurfaceScope
import dashboard.metrics.RealTimeShopPerformance
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import dashboard.viewmodel.RealTimeShopPerformanceViewModel
import dashboard.viewmodel.extractMetricValue
import dashboard.viewmodel.formatMetric

// The real-time shop performance screen's pieces under the names and forms its screen and summary sheet call.

/** The figures: the current load ([flow]) and those kept through a reload (its state); the chart ([chartData]). */
internal val RealTimeShopPerformanceViewModel.summary get() = dataState
internal val <T : Any> PersistentResultFlowPair<T>.flow get() = dataLayerFlow
internal val RealTimeShopPerformanceViewModel.chartData get() = data

internal fun RealTimeShopPerformanceViewModel.selectTimeframe(selected: RealTimeDataTimeframe) {
    timeframe.value = selected
}

/** The routes: the graph, its report, a summary's sheet and the timeframe sheet. */
internal val ScreenRoute.Companion.graphRoute get() = RealTimeShopPerformanceScreenKey.name
internal val ScreenRoute.Companion.MainRoute get() = ScreenRoute.Main
internal val ScreenRoute.Companion.SummaryBottomSheetRoute get() = ShopSummarySheetRoute

internal object ShopSummarySheetRoute {
    val routeWithArgs get() = ScreenRoute.SummaryBottomSheet.summaryRoute
    fun createRoute(summary: RealTimeShopPerformanceSummary) = ScreenRoute.SummaryBottomSheet(summary).route
}

@Composable
internal fun ScreenRoute.Companion.sharedViewModel(entry: NavBackStackEntry, navController: NavController) =
    getScreenViewModel(entry, navController)

/** The events' names: the timeframe button, a card's title and the card picked. */
internal val TrackingEvents.TIMEFRAME_SELECT get() = "click_open_timeframe_bottomsheet"
internal val TrackingEvents.BUTTON_CLICK get() = "click_metric"
internal val TrackingEvents.METRIC_SELECT get() = "metric"

internal typealias AppBarStyle = app.ui.component.AppBarStyle

@Composable
internal fun ReportType.screenTitle() = getFullName(this)

/** The timeframe shown; a tap opens the timeframe sheet. */
@Composable
internal fun TimeframeButton(timeframe: RealTimeDataTimeframe, onClick: () -> Unit) =
    TextButton(onClick = onClick) { Text(timeframe.getFullName) }

@Composable
internal fun NetworkStatusBanner(status: NetworkStatus) = NetworkStatusIndicator(status)

/**
 * The summary cards: product views, add to carts and orders; a title opens its sheet ([onSelect]) once loaded. The add to
 * carts' and orders' cards are written here like the product views' (their decompiled forms, `TotalAddToCartSurface` and
 * `PlaceOrderSurface`, hand their slots over as remembered lambdas of lambdas, which the runtime fails to call).
 */
@Composable
internal fun PrimarySummaryCard(data: RealTimeShopPerformance, enabled: Boolean, onSelect: (RealTimeShopPerformanceSummary) -> Unit) =
    SummaryCard(RealTimeShopPerformanceSummary.TotalProductView, data, enabled, onSelect)

@Composable
private fun SummaryCard(summary: RealTimeShopPerformanceSummary, data: RealTimeShopPerformance, enabled: Boolean, onSelect: (RealTimeShopPerformanceSummary) -> Unit) =
    ChartMetricSummary(
        metric = { Title(summary.fullName, { onSelect(summary) }, null, enabled) },
        amount = { ChartMetricSummarySurfaceScope.AnimatedNumericContent(data.extractMetricValue(summary)) { Text(summary.formatMetric(it)) } },
    )

@Composable
internal fun StartSummaryCard(data: RealTimeShopPerformance, enabled: Boolean, onSelect: (RealTimeShopPerformanceSummary) -> Unit) =
    SummaryCard(RealTimeShopPerformanceSummary.TotalAddToCartView, data, enabled, onSelect)

@Composable
internal fun EndSummaryCard(data: RealTimeShopPerformance, enabled: Boolean, onSelect: (RealTimeShopPerformanceSummary) -> Unit) =
    SummaryCard(RealTimeShopPerformanceSummary.TotalPlaceOrder, data, enabled, onSelect)

/**
 * The events per minute in their frame (the report's bar chart), with a legend item for each data set; a picked bar narrows the legend to its
 * data set ([selectedLabel]). Failed with nothing loaded, the error placeholder's refresh calls [onRetry].
 */
@Composable
internal fun RealTimeShopPerformanceChart(
    result: Result<ChartData>,
    title: String,
    isLoading: Boolean,
    showError: Boolean,
    selectedLabel: String?,
    onLabelSelected: (String?) -> Unit,
    onRetry: () -> Unit,
) = if (showError) {
    GenericErrorPlaceholder(Modifier.fillMaxWidth()) { RefreshButton(enabled = !isLoading, onClick = onRetry) }
} else {
    ChartFrame(result, title = { Text(title) }, legendContent = {
        this.result.dataOrNull()?.let { chartData ->
            ChartLegend { chartData.dataSets.forEach { ChartLegendItem(it, enabled = selectedLabel == null || selectedLabel == it.label) } }
        }
    }) {
        // The events per minute are bars (the report's chart data holds them as its bar data).
        this.result.dataOrNull()?.barData?.let { bars ->
            if (bars.dataSets.isEmpty()) ChartEmptyPlaceholder(Modifier.fillMaxWidth())
            else RealTimeShopPerformanceBarChart(bars, Modifier.fillMaxWidth()) { onLabelSelected(it?.third?.label) }
        }
    }
}

/** The summary's sheet: its name, its figure (a tap copies it), the close button and its meaning for the timeframe. */
@Composable
internal fun RealTimeShopPerformanceSummary.label() = fullName

internal fun RealTimeShopPerformanceSummary.onTitleClick(title: String, result: Result<RealTimeShopPerformance>) =
    AnnotatedString("$title ${formatMetric(result.dataOrNull().extractMetricValue(this))}")

@Composable
internal fun RealTimeShopPerformanceSummary.Tooltip(result: Result<RealTimeShopPerformance>, clipboard: ClipboardManager, onClick: () -> AnnotatedString) =
    CopyableFigure(if (result is Result.Loading) "" else formatMetric(result.dataOrNull().extractMetricValue(this)), clipboard, onClick)

@Composable
internal fun RealTimeShopPerformanceSummary.Details(viewModel: RealTimeShopPerformanceViewModel) {
    val timeframe by viewModel.timeframe.collectAsState()
    Text(if (timeframe == RealTimeDataTimeframe.StartAtLast60Minutes) descriptionLast60Minutes else descriptionBeginningOfTheDay)
}
