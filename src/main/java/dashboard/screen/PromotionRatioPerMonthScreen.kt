/*
 * Shows the promotion ratio per month report as a scaffold with a top bar and a scrolling body.
 * The top bar holds the title, the actions, a back button and an offline banner. The body holds
 * the last-update header and the chart frame. Figures come from the view model's
 * promotionRatioPerMonthData, collected as a refreshable result. In that result, `latest` only
 * drives the loading flag, and `result` is what gets rendered. The screen's tracking value and the
 * collected network status are read once at the top and shared by the screen-view tracking, the
 * back action and the banner.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.dashboard.chart.PromotionRatioPerMonthChart
import app.dashboard.tracking.trackingScreenValue
import app.dashboard2.DashboardViewModel
import app.insights.ReportType
import app.ui.component.MyShopAppBar
import appbar.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsRefreshableResult
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import compose.TimeFetchedText
import component.ChartEmptyPlaceholder
import component.ScrollableDashboardLayout
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartInfoHeader
import network.collectNetworkStatus
import org.koin.androidx.compose.koinViewModel
import tracking.trackingEvent

/**
 * The promotion ratio per month report (coupons, promotions and live commerce in each month's orders), opened from the
 * dashboard's card: the app bar with the back button and the offline banner, the data's last update, and the chart with
 * its legend. Its slots are the first commit's [PromotionRatioComposables]; a failed load with nothing kept shows the
 * error placeholder, whose refresh loads the figures again.
 */
@Composable
fun PromotionRatioPerMonthScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel(),
) {
    // The same value names both the screen view and the back click event, so both are reported
    // under one screen.
    val screen = ReportType.PromotionRatioPerMonth.trackingScreenValue
    val networkStatus by collectNetworkStatus(viewModel.networkStatus)
    // `latest` is the state of the newest load. `result` can still carry data while it is an
    // Error, which is why the error check below also looks at `dataOrNull()`.
    val (latest, result) = viewModel.promotionRatioPerMonthData.collectAsRefreshableResult()
    val tracker = LocalTracker.current
    TrackScreenView(screen)

    // The body shows the error state only when `result` is an Error holding no data. An Error that
    // still carries earlier figures keeps rendering the header and the chart.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { PromotionRatioComposables.appBarTitle(this, currentComposer, 0) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    BackButton {
                        // When no tracker is provided, no event is sent, but the back navigation
                        // still happens. When there is one, the event is sent before the pop.
                        tracker?.track(trackingEvent(screen, "click_back"))
                        navController.popBackStack()
                    }
                },
                actions = { PromotionRatioComposables.appBarActions(this, currentComposer, 0) },
                bottomContent = { NetworkDisconnectedBanner(networkStatus == NetworkStatus.Disconnected) },
            )
        },
    ) { contentPadding ->
        ScrollableDashboardLayout(
            result is Result.Error && result.dataOrNull() == null,
            latest is Result.Loading,
            { viewModel.promotionRatioPerMonthData.refresh() },
            Modifier.padding(contentPadding),
            rememberScrollState(),
            true,
        ) {
            // The label is composed through the shared slot object, while the time next to it
            // comes from the current result.
            ChartInfoHeader({ PromotionRatioComposables.lastUpdateLabel(currentComposer, 0) }) {
                // The first element of the loaded pair is the fetch time. It is null until any
                // data exists, and TimeFetchedText receives that null.
                TimeFetchedText(result.dataOrNull()?.first)
            }
            ChartFrame(
                result,
                title = { PromotionRatioComposables.titleLabel(currentComposer, 0) },
                legendContent = { PromotionRatioComposables.chartFrame(this, currentComposer, 0) },
            ) {
                // Nothing is drawn inside the frame until `result` has data. AnimatedContent is
                // keyed on the whole (months, chart) pair, so each new pair animates in.
                result.dataOrNull()?.let { data ->
                    AnimatedContent(data, label = "Chart data") { (months, chart) ->
                        if (months.isEmpty()) {
                            // An empty month list shows the placeholder even if the chart value is
                            // present. For example, a pair of (emptyList(), chart) never reaches
                            // the chart.
                            ChartEmptyPlaceholder(Modifier.fillMaxWidth())
                        } else {
                            // The chart is drawn only from the second element of the pair. The
                            // month list itself is used only to decide emptiness.
                            PromotionRatioPerMonthChart(chart, Modifier.fillMaxWidth())
                        }
                    }
                }
            }
            // Leaves 16dp below the chart frame at the end of the scrolling column.
            Spacer(Modifier.height(16.dp))
        }
    }
}
