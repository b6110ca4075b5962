/*
 * Builds the navigation graph and main UI for a real-time shop performance report: a main screen
 * plus two bottom sheets, one for a summary metric's details and one for picking a timeframe. Each
 * destination gets its view model from ScreenRoute.sharedViewModel, passing its own back stack
 * entry and the NavController. The sheets read the same summary and timeframe state that the main
 * screen shows. The main screen opens a sheet when a summary card or the timeframe button is
 * tapped. The picker sheet writes the choice back through selectTimeframe and then pops itself.
 * User actions are logged to the tracker, if one is present, under this screen's tracking name
 * with a timeframe parameter.
 */
package dashboard.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.l1_2
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import analytics.trackingEvent
import app.dashboard.tracking.TrackingEvents
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResult
import com.linecorp.renvizo.core.common.result.isRefreshing
import component.RefreshableContent
import component.ResultContainer
import component.Spacing
import events.timeframeTrackingParam
import events.trackingScreenName
import extensions.noRippleClickable
import flows.collectAsLifecycleState
import dashboard.metrics.RealTimeShopPerformance
import app.insights.ReportType
import dashboard.TimeframeSelectorBottomSheetContent
import tracking.LocalTracker
import tracking.TrackScreenView
import ui.BottomSheetMenuContent
import app.ui.component.ShopAppBar
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import dashboard.viewmodel.RealTimeShopPerformanceViewModel

/**
 * Fixed report type used for the screen title and for every tracking screen name in this file.
 */
private val screenType = ReportType.RealTimeShopPerformance

/**
 * Registers a nested graph whose start destination is the main route, so navigating to graphRoute
 * opens the main screen first, with the summary and timeframe sheets shown above it.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.includeRealTimeShopPerformanceRoutes(navController: NavController) {
  navigation(
    route = ScreenRoute.graphRoute,
    startDestination = ScreenRoute.MainRoute.route,
  ) {
    composable(ScreenRoute.MainRoute.route) {
      RealTimeShopPerformanceScreen(
        navController = navController,
        viewModel = ScreenRoute.sharedViewModel(it, navController),
      )
    }
    // The summary sheet's route carries the metric as a "type" string argument, built by
    // createRoute from an enum value.
    bottomSheet(
      route = ScreenRoute.SummaryBottomSheetRoute.routeWithArgs,
      arguments = listOf(navArgument("type") { type = NavType.StringType }),
    ) { navBackStackEntry ->
      val summaryType = remember {
        // The argument must be the exact name of a RealTimeShopPerformanceSummary constant;
        // valueOf throws on any other string, and the !! calls throw if the arguments or the value
        // are missing. remember runs the parse only on the first composition of this entry.
        RealTimeShopPerformanceSummary.valueOf(navBackStackEntry.arguments!!.getString("type")!!)
      }

      val viewModel = ScreenRoute.sharedViewModel(navBackStackEntry, navController)
      val summaryResult by viewModel.summary.state.collectAsState()
      val title = summaryType.label()
      val platformLocal = l1_2.f().current

      // Tapping the sheet's title area and the tooltip's click both run this one handler with the
      // latest collected summary result.
      val onTitleClick = { summaryType.onTitleClick(title, summaryResult) }

      BottomSheetMenuContent(
        title = { Text(text = title) },
        tooltip = { summaryType.Tooltip(summaryResult, platformLocal, onTitleClick) },
        trailingContent = { CloseButton(onClick = { navController.popBackStack() }) },
        modifier = Modifier
          .semantics { contentDescription = title }
          .noRippleClickable(onClick = onTitleClick),
        content = { summaryType.Details(viewModel) },
      )
    }
    // On selection the event is logged with the newly chosen timeframe, not the old one. The view
    // model is then updated, and only after that is the sheet popped.
    bottomSheet(ScreenRoute.TimeframePickerRoute.route) { backStackEntry ->
      val viewModel = ScreenRoute.sharedViewModel(backStackEntry, navController)
      val timeframe by viewModel.timeframe.collectAsState()
      val tracker = LocalTracker.current

      TimeframeSelectorBottomSheetContent(
        selectedTimeframe = timeframe,
        onTimeframeSelected = { selected ->
          tracker?.log(
            trackingEvent(
              trackingScreenName(screenType),
              TrackingEvents.TIMEFRAME_SELECT,
              timeframeTrackingParam(selected),
            ),
          )
          viewModel.selectTimeframe(selected)
          navController.popBackStack()
        },
      )
    }
  }
}

@Composable
fun RealTimeShopPerformanceScreen(
  navController: NavController,
  modifier: Modifier = Modifier,
  viewModel: RealTimeShopPerformanceViewModel,
) {
  val title = screenType.screenTitle()
  val networkStatus by viewModel.networkStatus.collectAsLifecycleState()
  // The summary is read twice: the flow, collected as a Result, drives the loading flag, while the
  // state drives the cards and the error check.
  val summaryResult by viewModel.summary.flow.collectAsResult()
  val summaryData by viewModel.summary.state.collectAsState()
  val chartResult by viewModel.chartData.collectAsState()
  val timeframe by viewModel.timeframe.collectAsState()
  // Null means no chart label is selected; the value is saved across recreation.
  // Keyed on timeframe, so the selection is cleared whenever another timeframe is shown
  var selectedTab by rememberSaveable(timeframe) {
    mutableStateOf<String?>(null)
  }

  // Keyed on summaryResult, so the derived state is rebuilt for each new result. It is true only
  // while the flow reports Result.Loading, and that also drives the refresh spinner and the
  // chart's loading flag.
  val isLoading by remember(summaryResult) {
    derivedStateOf {
      summaryResult is Result.Loading
    }
  }

  // An error shows only when the latest state is an Error that is not refreshing and has no data,
  // e.g. a failed first load. An Error that still carries earlier data keeps showing that data
  // instead.
  val showError by remember(summaryData) {
    derivedStateOf {
      val result = summaryData
      !result.isRefreshing() && result is Result.Error && result.data == null
    }
  }

  val tracker = LocalTracker.current

  // Sends an event for this screen with the current timeframe attached
  fun trackEvent(action: String, vararg params: Pair<String, String>) {
    tracker?.log(
      trackingEvent(trackingScreenName(screenType), action, timeframeTrackingParam(timeframe), *params),
    )
  }

  TrackScreenView(trackingScreenName(screenType))

  // The app bar's timeframe button logs TIMEFRAME_SELECT with the current timeframe before opening
  // the picker, and the network status banner sits below the title.
  Scaffold(
    modifier = modifier,
    topBar = {
      ShopAppBar(
        title = { Text(text = title) },
        modifier = Modifier.fillMaxWidth(),
        showBackButton = false,
        actions = {
          TimeframeButton(
            timeframe = timeframe,
            onClick = {
              trackEvent(TrackingEvents.TIMEFRAME_SELECT)
              navController.navigate(ScreenRoute.TimeframePickerRoute.route)
            },
          )
        },
        style = AppBarStyle.Default,
        bottomContent = { NetworkStatusBanner(status = networkStatus) },
      )
    },
  ) { innerPadding ->
    RefreshableContent(
      isInitialLoading = false,
      isRefreshing = isLoading,
      onRefresh = { viewModel.refresh() },
      modifier = Modifier.padding(innerPadding),
      scrollState = rememberScrollState(),
      isScrollEnabled = true,
    ) {
      // Tapping a card logs the metric's enum name under METRIC_SELECT and opens the summary sheet
      // for it. That same name is what the sheet later parses back with valueOf.
      Summary(
        result = summaryData,
        onSelect = { summaryType ->
          trackEvent(
            TrackingEvents.BUTTON_CLICK,
            TrackingEvents.METRIC_SELECT to summaryType.name,
          )
          navController.navigate(ScreenRoute.SummaryBottomSheetRoute.createRoute(summaryType))
        },
      )
      // The chart gets the same loading and error flags as the summary, and retry calls the same
      // refresh as pull-to-refresh. The selected label is held in this screen, so it is reset
      // whenever the timeframe changes.
      RealTimeShopPerformanceChart(
        result = chartResult,
        title = title,
        isLoading = isLoading,
        showError = showError,
        selectedLabel = selectedTab,
        onLabelSelected = { selectedTab = it },
        onRetry = { viewModel.refresh() },
      )
    }
  }
}

/**
 * Lays out three cards from one result: a primary card, then a row in which the start and end
 * cards split the width evenly through weight(1f). FlowRow puts the row on a new line when it does
 * not fit beside the primary card. Each card is wrapped in its own ResultContainer, so all three
 * get the same result.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Summary(
  result: Result<RealTimeShopPerformance>,
  onSelect: (selectedTab: RealTimeShopPerformanceSummary) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Cards get enabled = false while the result is Loading; rememberUpdatedState refreshes the
  // value on every recomposition.
  val enabled by rememberUpdatedState(result !is Result.Loading)

  FlowRow(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
    verticalArrangement = Arrangement.spacedBy(Spacing.medium),
  ) {
    ResultContainer(result = result) { data ->
      PrimarySummaryCard(data = data, enabled = enabled, onSelect = onSelect)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(Spacing.medium)) {
      ResultContainer(result = result, modifier = Modifier.weight(1f)) { data ->
        StartSummaryCard(data = data, enabled = enabled, onSelect = onSelect)
      }
      ResultContainer(result = result, modifier = Modifier.weight(1f)) { data ->
        EndSummaryCard(data = data, enabled = enabled, onSelect = onSelect)
      }
    }
  }
}
