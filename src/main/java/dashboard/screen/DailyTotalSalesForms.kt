package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dashboard.chart.DailyTotalSalesChart
import app.insights.HourlyRevenueData
import app.ui.component.NetworkDisconnectedBanner
import com.github.mikephil.charting.data.CombinedData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import component.ChartEmptyPlaceholder
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartLegend
import dashboard.compose.component.ChartMetricSummarySurfaceScope
import dashboard.viewmodel.DailySalesSummary
import dashboard.viewmodel.DailyTotalSalesViewModel
import dashboard.viewmodel.extractValue
import dashboard.viewmodel.formatValue
import java.math.BigDecimal

// The daily total sales screen's pieces under the names and forms its screen and summary sheet call.

/** The offline banner, shown while the device is disconnected. */
@Composable
internal fun NetworkStatusIndicator(networkStatus: NetworkStatus) = NetworkDisconnectedBanner(isVisible = networkStatus == NetworkStatus.Disconnected)

internal fun DailyTotalSalesViewModel.refresh() = reload()

/** The summary cards: today's sales, yesterday's and the expected sales; each title shows loading until the summary has loaded. */
@Composable
internal fun ChartMetricSummarySurfaceScope.PrimarySummaryCard(data: HourlyRevenueData?, isLoaded: Boolean, tracker: AnalyticsTracker?, navController: NavController) =
    TodaySalesSummaryContent(tracker, navController, rememberUpdatedState(!isLoaded))(this, data)

@Composable
internal fun ChartMetricSummarySurfaceScope.StartSummaryCard(data: HourlyRevenueData?, isLoaded: Boolean, tracker: AnalyticsTracker?, navController: NavController) =
    YesterdaySalesSummaryContent(tracker, navController, rememberUpdatedState(!isLoaded))(this, data)

@Composable
internal fun ChartMetricSummarySurfaceScope.EndSummaryCard(data: HourlyRevenueData?, isLoaded: Boolean, tracker: AnalyticsTracker?, navController: NavController) =
    ExpectedSalesSummaryContent(tracker, navController, rememberUpdatedState(!isLoaded))(this, data)

/**
 * The day's sales chart (today and yesterday by hour) in its frame, with a legend item for each line; a picked point
 * narrows the legend to its line ([selectedSummaryType], its label), and no pick re-enables every item.
 */
@Composable
internal fun DailyTotalSalesDetails(
    title: String,
    data: Result<CombinedData>,
    selectedSummaryType: String?,
    onSelectedSummaryTypeChange: (String?) -> Unit,
    navController: NavController,
    tracker: AnalyticsTracker?,
) {
    ChartFrame(
        data,
        title = { Text(title) },
        legendContent = {
            result.dataOrNull()?.let { chartData ->
                ChartLegend {
                    chartData.dataSets.forEach { dataSet ->
                        component.ChartLegendItem(dataSet, enabled = selectedSummaryType == null || selectedSummaryType == dataSet.label)
                    }
                }
            }
        },
    ) {
        result.dataOrNull()?.let { chartData ->
            AnimatedContent(chartData, label = "Daily sales chart") { shown ->
                if (shown.dataSets.isEmpty()) {
                    ChartEmptyPlaceholder(Modifier.fillMaxWidth())
                } else {
                    DailyTotalSalesChart(shown, Modifier.fillMaxWidth()) { highlight ->
                        onSelectedSummaryTypeChange(highlight?.third?.label)
                        tracker?.track(
                            tracking.trackingEvent(
                                "myshop-dashboard-daily_total_sales",
                                if (highlight != null) "click_chart_sales" else "click_chart_unselect",
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun DailyTotalSalesRoutes.Companion.rememberViewModel(entry: NavBackStackEntry, navController: NavController) =
    getScreenViewModel(entry, navController)

internal val DailyTotalSalesRoutes.SummaryBottomSheet.Companion.routePattern: String get() = ROUTE_PATTERN

@Composable
internal fun DailySalesSummary.getLabel(): String = title()

/** What the summary sheet copies: the summary's name and its figure. */
internal fun openSummaryValue(title: String, type: DailySalesSummary, value: BigDecimal) =
    AnnotatedString("$title ${type.formatValue(value)}")

/** The summary's figure in the sheet; a tap copies [payload] to the clipboard. */
@Composable
internal fun SummaryValueContent(result: Result<HourlyRevenueData>, type: DailySalesSummary, clipboard: ClipboardManager, payload: () -> AnnotatedString) =
    Text(
        type.formatValue(result.dataOrNull().extractValue(type)),
        Modifier.clickable { clipboard.setText(payload()) },
        style = androidx.compose.material.MaterialTheme.typography.h5,
    )

/** The summary cards (Summary) in the decompiled call form of the chart card's error slot (ErrorSlotContent). */
internal fun ProgressOrErrorContent(
    result: Result<HourlyRevenueData>, navController: NavController, modifier: Modifier?,
    `$composer`: androidx.compose.runtime.Composer?, `$changed`: Int, `$default`: Int,
) = `$composer`!!.call { Summary(result, navController as androidx.navigation.NavHostController, modifier ?: Modifier) }
