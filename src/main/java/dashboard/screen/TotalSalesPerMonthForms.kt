package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.chart.ChartData
import app.dashboard.chart.TotalSalesPerMonthChart
import app.insights.TotalSalesPerMonthChartData
import app.result.PersistentResultFlowPair
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import component.ChartEmptyPlaceholder
import component.ChartLegendItem
import component.ChartPeriodLabel
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartInfoHeader
import dashboard.compose.component.ChartLegend
import dashboard.compose.component.ChartMetricSummarySurfaceScope
import dashboard.viewmodel.SalesSummaryType
import dashboard.viewmodel.TotalSalesViewModel
import timerange.timeRangeText
import totalsales.salesAmount
import tracking.trackingEvent

// The total sales per month screen's pieces under the names and forms its screen and summary sheet call.

private const val SCREEN = "myshop-dashboard-total_sales_per_month"

/** The months' sales: the current load ([summaryResult]) and the figures kept through a reload ([result]). */
internal val TotalSalesViewModel.totalSalesState get() = dataSource
internal val <T : Any> PersistentResultFlowPair<T>.summaryResult get() = sealedTag
internal val <T : Any> PersistentResultFlowPair<T>.result get() = uiStateFlow

/** The months' chart (sales bars and order lines). */
internal val TotalSalesViewModel.castListResult get() = uiState

internal fun TotalSalesViewModel.fetch(isRefresh: Boolean) = refresh()

internal val <T> Result<T>.isErrorWithoutData: Boolean get() = this is Result.Error && dataOrNull() == null

/** The back button: tracked, then back to the dashboard. */
@Composable
internal fun NavigationIconButton(navController: NavController, tracker: AnalyticsTracker?) = ReportBackButton(SCREEN, tracker, navController)

/** A report's back button: the click tracked under [screen], then back to the dashboard. */
@Composable
internal fun ReportBackButton(screen: String, tracker: AnalyticsTracker?, navController: NavController) = IconButton(onClick = {
    tracker?.track(trackingEvent(screen, "click_back"))
    navController.popBackStack()
}) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/** The report's body: the months it covers, the summary cards, then the chart. */
@Composable
internal fun ColumnScope.DashboardLayout(
    result: Result<TotalSalesPerMonthChartData>,
    title: String,
    summaryContent: @Composable () -> Unit,
    graphContent: @Composable () -> Unit,
) = Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    ChartInfoHeader({ ChartPeriodLabel() }, timeRangeText = { result.dataOrNull()?.dateRange.timeRangeText() })
    summaryContent()
    graphContent()
}

/** The months' chart; a picked bar or point narrows the legend to its data set ([period]), tracked. */
@Composable
internal fun ChartMetricSummary(
    period: String?,
    onPeriodChange: (String?) -> Unit,
    tracker: AnalyticsTracker?,
    navController: NavController,
    castResult: Result<ChartData>,
) = ReportChartFrame(castResult, { TotalSalesPerMonthSingletons.`lambda-1`() }, period) { picked ->
    onPeriodChange(picked)
    tracker?.track(trackingEvent(SCREEN, if (picked != null) "click_chart_sales" else "click_chart_unselect"))
}

/**
 * A report's chart in its frame with a legend item for each data set: a picked bar or point narrows the legend to its
 * data set ([selected], its label, which [onSelectedChange] hears; null when none) and no pick re-enables every item.
 */
@Composable
internal fun ReportChartFrame(result: Result<ChartData>, title: @Composable () -> Unit, selected: String?, onSelectedChange: (String?) -> Unit) =
    ChartFrame(result, title = title, legendContent = {
        this.result.dataOrNull()?.let { chartData ->
            ChartLegend { chartData.dataSets.forEach { ChartLegendItem(it, enabled = selected == null || selected == it.label) } }
        }
    }) {
        this.result.dataOrNull()?.let { chartData ->
            AnimatedContent(chartData, label = "Report chart") { shown ->
                if (shown.dataSets.isEmpty()) ChartEmptyPlaceholder(Modifier.fillMaxWidth())
                else TotalSalesPerMonthChart(shown, Modifier.fillMaxWidth()) { onSelectedChange(it?.third?.label) }
            }
        }
    }

/** The summary cards: the month's orders, sales and customers, each title opening its sheet. */
@Composable
internal fun ChartMetricSummarySurfaceScope.Orders(result: TotalSalesPerMonthChartData?, isSuccess: Boolean, navController: NavController, tracker: AnalyticsTracker?) =
    ordersSurface(rememberUpdatedState(!isSuccess), tracker, navController)(this, result)

@Composable
internal fun ChartMetricSummarySurfaceScope.PaymentSales(result: TotalSalesPerMonthChartData?, isSuccess: Boolean, navController: NavController, tracker: AnalyticsTracker?) =
    salesSurface(rememberUpdatedState(!isSuccess), tracker, navController)(this, result)

@Composable
internal fun ChartMetricSummarySurfaceScope.AverageOrderValue(result: TotalSalesPerMonthChartData?, isSuccess: Boolean, navController: NavController, tracker: AnalyticsTracker?) =
    ChartMetricSummarySurfaceContent(rememberUpdatedState(!isSuccess), tracker, navController)(this, result)

@Composable
internal fun SalesSummaryType.label(): String = title

/** What the summary sheet copies: the summary's name and its figure. */
internal fun InfoBottomSheetText(reportType: String, salesSummaryType: SalesSummaryType, value: String) = AnnotatedString("$reportType $value")

/** The summary's figure in the sheet; a tap copies [text] to the clipboard. */
@Composable
internal fun Amount(result: Result<TotalSalesPerMonthChartData>, salesSummaryType: SalesSummaryType, clipboardManager: ClipboardManager, text: () -> AnnotatedString) =
    CopyableFigure(salesAmount(result, salesSummaryType), clipboardManager, text)

/** A summary sheet's figure; a tap copies what [copy] gives to the clipboard. */
@Composable
internal fun CopyableFigure(figure: String, clipboard: ClipboardManager, copy: () -> AnnotatedString) =
    Text(figure, Modifier.clickable { clipboard.setText(copy()) }, style = MaterialTheme.typography.h5)

/** The sheet's close button (its [modifier] beside the navigation controller also keeps this call form apart from the
 * decompiled top bar class of the same name, `InfoBottomSheetContent.kt`). */
@Composable
internal fun InfoBottomSheetContent(navController: NavController, modifier: Modifier = Modifier) =
    IconButton(onClick = { navController.popBackStack() }, modifier = modifier) { Icon(Icons.Filled.Close, contentDescription = "Close") }

/** What the summary means. */
@Composable
internal fun SummaryTypeTag(summaryType: SalesSummaryType) = Text(summaryType.description)
