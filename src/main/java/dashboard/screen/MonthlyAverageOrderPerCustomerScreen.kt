/*
 * Shows the monthly average order per customer report as a full screen: a scaffold with an app
 * bar, then a scrollable layout holding a summary header, a framed chart with a legend, and a
 * closing spacer. Both values come from the view model's monthly source through collectAsPair. The
 * first only drives the loading flag; the second is a Result carrying an info/chart-data pair that
 * feeds the header, frame, legend and chart. Chart taps write the selected data-set label into
 * local state, which the legend reads to decide which items are marked selected. Back and chart
 * taps are reported through the tracker when one is provided.
 */
package dashboard.screen

import analytics.LocalTracker
import analytics.screenViewingEffect
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.navigation.NavHostController
import app.ui.component.MyShopAppBar
import appbar.NetworkStatusBadge
import app.dashboard.chart.MonthlyAverageOrderPerCustomerChart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsPair
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartInfoHeader
import dashboard.compose.component.ChartLegend
import component.ChartLegendItem
import dashboard.compose.component.DashboardPlaceholder
import component.ScrollableDashboardLayout
import app.insights.ReportType
import org.koin.androidx.compose.koinViewModel
import state.collectState
import summary.SummaryHeader
import tracking.AnalyticsEvent
import app.dashboard2.DashboardViewModel

@Composable
fun MonthlyAverageOrderPerCustomerScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel(),
) {
    val pageTitle = ReportType.MonthlyAverageOrderPerCustomer.getFullName()

    val networkStatus by viewModel.networkStatus.collectState()
    val (result, lastRefreshTime) = viewModel.monthlyAverageOrderPerCustomerData.collectAsPair()
    // Null means no selection, and then every legend item is drawn selected; a label selects only
    // the item with that label.
    var selectedDataSet by remember { mutableStateOf<String?>(null) }
    val trackingPage = LocalTracker.current

    // Uses the same screen key as the click events below, so views and taps are grouped under one
    // page name.
    screenViewingEffect("myshop-dashboard-monthly_avg_order_per_customer")

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(pageTitle)
                },
                modifier = Modifier.fillMaxWidth(),
                centerTitle = false,
                navigation = {
                    BackButton(
                        onClick = {
                            trackingPage?.track(
                                AnalyticsEvent.click(
                                    "myshop-dashboard-monthly_avg_order_per_customer",
                                    "click_back",
                                )
                            )
                            navController.m0()
                        },
                    )
                },
                subtitle = {},
                actions = {
                    NetworkStatusBadge(isDisconnected = networkStatus == NetworkStatus.Disconnected)
                },
            )
        },
    ) { contentPadding ->
        val isLoading by remember(result) { derivedStateOf { result is Result.Loading } }
        // An error only counts as a network error when no cached data came with it
        val isNetworkError by remember(lastRefreshTime) {
            derivedStateOf {
                // Worked cases: an Error whose data is null, or whose pair has a null first, shows
                // the network error. An Error still carrying a cached pair with a non-null first
                // keeps showing that data. A success never counts as a network error.
                lastRefreshTime is Result.Error && lastRefreshTime.data?.first == null
            }
        }

        // The refresh lambda reloads the same source that both collected values come from, so
        // pulling to refresh updates the loading flag, the header and the chart together.
        ScrollableDashboardLayout(
            isNetworkError,
            isLoading,
            { viewModel.monthlyAverageOrderPerCustomerData.refresh() },
            Modifier.padding(contentPadding),
            rememberScrollState(),
            true,
        ) {
            ChartInfoHeader({}) {
                // The chain yields null while no data has arrived, and SummaryHeader is still
                // called on that null receiver, so it has to handle the empty case itself.
                lastRefreshTime.getOrNull()?.first?.summary.SummaryHeader()
            }

            ChartFrame(
                lastRefreshTime,
                {
                    Text(pageTitle)
                },
                {
                    // The legend needs both halves of the pair: chart data for its items and
                    // non-empty info; otherwise the legend slot stays blank.
                    val chartData = data.getOrNull()?.second
                    if (chartData != null) {
                        val chartInfo = data.getOrNull()?.first
                        if (chartInfo != null && !chartInfo.isEmpty) {
                            ChartLegend {
                                chartData.dataSets.forEach { dataSet ->
                                    ChartLegendItem(
                                        dataSet,
                                        selected = selectedDataSet == null || selectedDataSet == dataSet.label,
                                    )
                                }
                            }
                        }
                    }
                },
            ) {
                // With no data yet, the chart slot renders nothing and leaves the frame's own
                // states to cover loading or failure.
                val pair = data.getOrNull() ?: return@ChartFrame

                // Keyed on the whole pair, so any new pair from a refresh animates the swap
                // between chart and placeholder.
                AnimatedContent(targetState = pair, label = "Chart data") { x ->
                    if (x.first.isEmpty) {
                        // Empty info shows the placeholder in place of the chart, even if chart
                        // data is present.
                        DashboardPlaceholder(Modifier.fillMaxWidth())
                        return@AnimatedContent
                    }
                    MonthlyAverageOrderPerCustomerChart(
                        x.second,
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    ) { selection ->
                        // Selecting nothing clears the highlighted data set
                        selectedDataSet = selection?.third?.label
                        // A tap with a data set is logged as a chart click; a tap that clears the
                        // selection is logged as an unselect.
                        trackingPage?.track(
                            AnalyticsEvent.click(
                                "myshop-dashboard-monthly_avg_order_per_customer",
                                if (selection?.third != null) {
                                    "click_chart_avg_orders_per_customer"
                                } else {
                                    "click_chart_unselect"
                                },
                            )
                        )
                    }
                }
            }

            // Adds bottom space after the chart so the frame does not end flush with the bottom of
            // the scroll area.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
