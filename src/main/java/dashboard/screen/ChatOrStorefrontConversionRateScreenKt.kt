/*
 * Shows the chat-order versus storefront conversion-rate dashboard screen. The view model's data
 * is split into a loading state and a result state; the result's first part feeds the summary
 * header and the second feeds the chart and legend. Tapping the chart stores the picked data set's
 * label, which the legend reads to mark items selected, and sends a tracking event. The back
 * button is tracked before popping the back stack, and the layout's refresh callback asks the view
 * model to reload.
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
import appbar.OfflineIndicator
import app.dashboard.chart.ConversionRateChart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultStates
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartInfoHeader
import dashboard.compose.component.ChartLegend
import component.ChartLegendItem
import dashboard.compose.component.DashboardPlaceholder
import component.ScrollableDashboardLayout
import app.insights.ReportType
import network.collectNetworkStatus
import org.koin.androidx.compose.koinViewModel
import summary.ConversionRateSummary
import tracking.trackingEvent
import app.dashboard2.DashboardViewModel
import viewmodel.conversionKey

@Composable
fun ChatOrStorefrontConversionRateScreen(
  navController: NavController,
  modifier: Modifier = Modifier,
  viewModel: DashboardViewModel = koinViewModel(),
) {
  val name = getFullName(ReportType.ChatOrStorefrontConversionRate)
  val networkStatus by collectNetworkStatus(viewModel.networkStatus)
  // Loading and result are separate states, so the previous data can stay on screen while a reload
  // runs.
  val (chartDataLoadingState, chartDataState) =
    viewModel.chatOrStorefrontConversionRateData.collectAsResultStates()
  // Label of the data set picked on the chart; null marks every legend entry as selected
  var selectedLabel by remember { mutableStateOf<String?>(null) }

  val tracking = LocalTracker.current
  // Uses the same screen name as the click events below, so views and clicks group together.
  TrackScreenView("myshop-dashboard-conversion_rate")

  Scaffold(
    modifier = modifier,
    topBar = {
      MyShopAppBar(
        title = { Text(name) },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
          BackButton(
            onClick = {
              tracking?.track(trackingEvent("myshop-dashboard-conversion_rate", "click_back"))
              navController.popBackStack()
            },
          )
        },
      ) {
        OfflineIndicator(isOffline = networkStatus == NetworkStatus.Disconnected)
      }
    },
  ) { contentPadding ->
    val chartDataLoading by remember(chartDataLoadingState) {
      // Keyed on the state object, so the derived flag is rebuilt whenever a new loading state
      // arrives.
      derivedStateOf { chartDataLoadingState is Result.Loading }
    }
    val errorWithoutData by remember(chartDataState) {
      // An error alone does not hide the content: this is true only when the error also carries no
      // summary data.
      derivedStateOf { chartDataState is Result.Error && chartDataState.data?.first == null }
    }
    ScrollableDashboardLayout(
      errorWithoutData,
      chartDataLoading,
      { viewModel.chatOrStorefrontConversionRateData.refresh() },
      Modifier.padding(contentPadding),
      rememberScrollState(),
      true,
    ) {
      ChartInfoHeader({}) {
        ConversionRateSummary(chartDataState.getOrNull()?.first)
      }
      ChartFrame(
        chartDataState,
        { Text(name) },
        {
          val chartData = result.getOrNull()?.second
          // Checking isEmpty against false also rules out a null summary, so the legend shows only
          // when there is non-empty data to chart.
          if (chartData != null && result.getOrNull()?.first?.isEmpty == false) {
            ChartLegend {
              chartData.dataSets.forEach { dataSet ->
                ChartLegendItem(
                  dataSet,
                  isSelected = selectedLabel == null || selectedLabel == dataSet.label,
                )
              }
            }
          }
        },
      ) {
        // Nothing is drawn inside the frame until a result with data exists.
        val data = result.getOrNull() ?: return@ChartFrame
        // The placeholder and the chart are switched inside the animation, so going between empty
        // and filled data animates too.
        AnimatedContent(data, label = "Chart data") { x ->
          if (x.first.isEmpty) {
            DashboardPlaceholder(Modifier.fillMaxWidth())
            return@AnimatedContent
          }
          // A null selection clears the label, which marks all legend entries selected again; the
          // label is updated even when no tracker is present.
          ConversionRateChart(x.second, Modifier.fillMaxWidth()) { selection ->
            selectedLabel = selection?.third?.label
            if (tracking != null) {
              val key = selection?.third?.let { conversionKey(it) }
              val action =
                when (key) {
                  "chat_order" -> "click_chart_chat_order"
                  "storefront" -> "click_chart_storefront"
                  // Reached when nothing is selected, which is logged as an unselect click.
                  null -> "click_chart_unselect"
                  // Other conversion types are not tracked
                  else -> return@ConversionRateChart
                }
              tracking.track(trackingEvent("myshop-dashboard-conversion_rate", action))
            }
          }
        }
      }
      // Adds 16 dp of space after the chart at the bottom of the scrollable content.
      Spacer(Modifier.height(16.dp))
    }
  }
}
