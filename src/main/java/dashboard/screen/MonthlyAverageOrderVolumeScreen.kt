/*
 * Shows the monthly average order volume report in a scrollable dashboard layout, under an app bar
 * with a back button and a disconnection banner. The view model gives one data source as two
 * results. The first only drives the loading flag. The second holds a pair of summary and chart
 * data and drives the placeholder, period label, legend and chart. Highlighting a data set stores
 * its label in local state, which disables every other legend item. Back and chart clicks are
 * tracked under the same screen key.
 */
package dashboard.screen

import analytics.LocalTracker
import analytics.TrackScreenView
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.component.MyShopAppBar
import appbar.NetworkDisconnectedBanner
import chart.MonthlyAverageOrderVolumeChart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultPair
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import component.ChartEmptyPlaceholder
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartInfoHeader
import dashboard.compose.component.ChartLegend
import component.ChartLegendItem
import component.ChartPeriodLabel
import component.ScrollableDashboardLayout
import org.koin.androidx.compose.koinViewModel
import app.insights.ReportType
import state.collectState
import timerange.timeRangeText
import tracking.trackingEvent
import app.dashboard2.DashboardViewModel

@Composable
fun MonthlyAverageOrderVolumeScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel(),
) {
    val title = ReportType.MonthlyAverageOrderVolume.getFullName()
    // The network status is used only for the banner, which shows when the status equals
    // Disconnected.
    val networkStatus by viewModel.networkStatus.collectState()
    // Both results come from one source, so calling refresh on that source updates both of them.
    val (chartDataResult, processedChartDataResult) = viewModel.monthlyAverageOrderVolumeData.collectAsResultPair()
    // Holds the label of the highlighted data set, or null when nothing is highlighted, and
    // returns to null when this composable leaves composition.
    var selectedSubject: String? by remember { mutableStateOf(null) }

    // The tracker can be null, so each track call uses a safe call and is skipped when there is no
    // tracker.
    val tracker = LocalTracker.current
    TrackScreenView("myshop-dashboard-monthly_avg_order_volume")
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(title) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    BackButton {
                        tracker?.track(trackingEvent("myshop-dashboard-monthly_avg_order_volume", "click_back"))
                        navController.navigateUp()
                    }
                },
                actions = {
                    NetworkDisconnectedBanner(networkStatus == NetworkStatus.Disconnected)
                },
            )
        },
    ) { innerPadding ->
        val loading by remember(chartDataResult) {
            derivedStateOf {
                // Is true only for Loading, so both Error and success count as not loading; keying
                // remember on the result rebuilds this whenever a new result object arrives.
                chartDataResult is Result.Loading
            }
        }
        // An error is only shown when there is no previously loaded summary to fall back on.
        val showPlaceholder by remember(processedChartDataResult) {
            derivedStateOf {
                // For example, an Error that still carries an earlier summary keeps the chart on
                // screen with that data, while an Error with null data or a null summary shows the
                // placeholder.
                processedChartDataResult is Result.Error && processedChartDataResult.data?.first == null
            }
        }
        ScrollableDashboardLayout(
            showPlaceholder,
            loading,
            { viewModel.monthlyAverageOrderVolumeData.refresh() },
            Modifier.padding(innerPadding),
            rememberScrollState(),
            true,
        ) {
            ChartInfoHeader(
                { ChartPeriodLabel() },
                timeRangeText = {
                    processedChartDataResult.dataOrNull()?.first?.dateRange.timeRangeText()
                }
            )
            ChartFrame(
                processedChartDataResult,
                title = { Text(title) },
                legendContent = {
                    val chartData = result.dataOrNull()?.second
                    if (chartData != null) {
                        val summary = result.dataOrNull()?.first
                        // The legend is drawn only when chart data exists and the summary is
                        // non-empty, which are the same cases where the body draws the chart.
                        if (summary != null && !summary.isEmpty()) {
                            ChartLegend {
                                chartData.dataSets.forEach { dataSet ->
                                    ChartLegendItem(
                                        dataSet,
                                        enabled = selectedSubject == null || selectedSubject == dataSet.label
                                    )
                                }
                            }
                        }
                    }
                },
            ) {
                // When the result carries no data, the frame body draws nothing.
                result.dataOrNull()?.let { data ->
                    AnimatedContent(data, label = "Data pair") { x ->
                        if (x.first.isEmpty()) {
                            // Shown for an empty summary even when chart data is present.
                            ChartEmptyPlaceholder(Modifier.fillMaxWidth())
                        } else {
                            // A null highlight clears the selection and re-enables every legend
                            // item, and is tracked as an unselect. Any other highlight selects the
                            // label of its third element.
                            MonthlyAverageOrderVolumeChart(
                                x.second,
                                Modifier.fillMaxWidth(),
                                onHighlight = { highlight ->
                                    selectedSubject = highlight?.third?.label
                                    tracker?.track(
                                        trackingEvent(
                                            "myshop-dashboard-monthly_avg_order_volume",
                                            if (highlight != null) "click_chart_avg_sales_per_order"
                                            else "click_chart_unselect"
                                        )
                                    )
                                },
                            )
                        }
                    }
                }
            }
            // Adds space below the chart frame at the end of the scrolling content.
            Spacer(Modifier.height(16.dp))
        }
    }
}
