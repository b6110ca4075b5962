/*
 * Shows the real-time product view report and registers its navigation destinations. The screen
 * composable collects the view model's network status, sort attribute, data result, error result
 * and timeframe, then feeds them into an app bar and a DashboardLayout that wraps
 * RealTimeViewByProductContent. Analytics events for screen view, column sorting and the back
 * button are sent through the tracker from LocalAnalyticsTracker, and are dropped when there is
 * none. The navigation extension builds a nested graph with the main screen and a bottom-sheet
 * timeframe picker, both getting their view model from RealTimeViewRoute.viewModelFor.
 */
package dashboard.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.dashboard.data.getDisplayName
import app.dashboard.tracking.toTrackingScreenValue
import app.dashboard.tracking.trackSorting
import app.insights.ReportType
import app.network.collectNetworkStatus
import app.tracking.AnalyticsTracker
import app.tracking.compose.LocalAnalyticsTracker
import app.tracking.compose.LogScreenViewEvent
import app.tracking.createAnalyticsEvent
import app.ui.component.MyShopAppBar
import app.ui.component.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultState
import com.linecorp.renvizo.core.common.result.errorMessageOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.compose.component.DashboardLayout
import dashboard.compose.component.createTableState
import dashboard.metrics.RealTimeViewByProductListing
import dashboard.TimeframeSelectorBottomSheetContent
import dashboard.viewmodel.RealTimeViewByProductViewModel

/**
 * Supplies the screen value for every tracking call in this file, including logEvent's.
 */
private val tab = ReportType.RealTimeViewByProduct

/**
 * Derives loading and error flags from the view model's data and sealedTag results, and wires sort
 * tracking, back navigation, refresh and the timeframe picker route into the scaffold.
 */
@Composable
fun RealTimeViewByProductScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: RealTimeViewByProductViewModel
) {
    val screenName = ReportType.RealTimeViewByProduct.getFullName()
    val networkStatus by collectNetworkStatus(viewModel.networkStatus)
    val sortState = viewModel.sortState
    val sortingAttribute by sortState.attributeFlow.collectAsState()

    val dataResult by viewModel.data.state.collectResultState()
    // Only this result goes to the content as result, and it is the source of the error flag
    // below.
    val errorResult by viewModel.data.sealedTag.collectAsState()

    val currentTimeframe by viewModel.timeframe.collectAsState()
    val insightsListState = rememberLazyListState()
    val tableState = remember { createTableState<RealTimeViewByProductListing.ProductEntry>() }


    val analyticsTracker: AnalyticsTracker? = LocalAnalyticsTracker.current
    // Keyed on dataResult, so the derived state is rebuilt on each new result; it is true only for
    // Result.Loading and drives the loading flag of both DashboardLayout and the content.
    val isPrimaryDataLoading by remember(dataResult) {
        derivedStateOf {
            dataResult is Result.Loading
        }
    }
    // Flags only errors without a message: a Result.Error whose errorMessageOrNull is null gives
    // true, one carrying a message gives false, and any non-error result gives false.
    val isSecondaryDataFailed by remember(errorResult) {
        derivedStateOf {
            errorResult is Result.Error && errorResult.errorMessageOrNull == null
        }
    }
    LogScreenViewEvent(tab.toTrackingScreenValue())


    // Tracking: Page Setting Events
    LaunchedEffect(Unit) {
        // With the Unit key this collector starts once when the screen enters composition and is
        // cancelled when it leaves, so it keeps the tracker read on the first composition. Each
        // emission is destructured into order and type, and the type is mapped to its tracking
        // value before sending.
        viewModel.sortRequestFlow.collect { (sortingOrder, sortingType) ->
            analyticsTracker?.track(
                trackSorting(
                    tab.toTrackingScreenValue(),
                    "click_col_sort",
                    sortingOrder,
                    RealTimeProductSortingAttribute.toTrackingValue(sortingType)
                )
            )
        }
    }

    // The back button logs click_back before popping the back stack, and the disconnected banner
    // is driven by comparing the collected status with NetworkStatus.Disconnected.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(screenName, overflow = TextOverflow.Ellipsis, maxLines = 1)
                },
                modifier = Modifier.fillMaxWidth(),
                showBreadcrumb = false,
                navigationButton = {
                    BackButton(
                        onClick = {
                            logEvent(analyticsTracker, "click_back")
                            navController.popBackStack()
                        }
                    )
                },
                actions = {},
                statusIndicator = {
                    NetworkDisconnectedBanner(
                        isNetworkDisconnected = networkStatus == NetworkStatus.Disconnected
                    )
                }
            )
        },
        content = { padding ->
            val contentModifier = Modifier.padding(padding)
            val scrollState = rememberScrollState()
            DashboardLayout(
                false,
                isPrimaryDataLoading,
                { viewModel.refresh() },
                contentModifier,
                scrollState,
                false
            ) {
                // Try again and the layout's refresh lambda both call viewModel.refresh(); a
                // timeframe click only navigates to the picker route and leaves the choice to the
                // bottom sheet.
                RealTimeViewByProductContent(
                    scrollState = scrollState,
                    screenName = screenName,
                    timeframe = currentTimeframe,
                    timeframeLabel = { timeframe: RealTimeDataTimeframe -> timeframe.getDisplayName() },
                    onTimeframeClick = {
                        navController.navigate(RealTimeViewRoute.TimeframePickerRoute.route)
                    },
                    isLoading = isPrimaryDataLoading,
                    isError = isSecondaryDataFailed,
                    result = errorResult,
                    listState = insightsListState,
                    sortingAttribute = sortingAttribute,
                    sortState = sortState,
                    tableState = tableState,
                    onTryAgainClick = { viewModel.refresh() }
                )
            }
        }
    )
}

// Sends an analytics event for this report's screen when a tracker is available.
private fun logEvent(analyticsTracker: AnalyticsTracker?, eventName: String, vararg extras: Pair<String, String>) {
    // Any extras are spread after the event name; with none, the event carries only the screen
    // value and name.
    analyticsTracker?.track(
        createAnalyticsEvent(tab.toTrackingScreenValue(), eventName, *extras)
    )
}

/**
 * Adds a nested graph under defaultRouteName, so navigating to that name opens MainRoute first,
 * with the timeframe picker as a sibling bottom sheet.
 */
fun NavGraphBuilder.includeRealTimeViewByProductRoutes(
    navController: NavHostController
) {
    navigation(
        startDestination = RealTimeViewRoute.MainRoute.route,
        route = RealTimeViewRoute.defaultRouteName,
    ) {
        composable(RealTimeViewRoute.MainRoute.route) {
            RealTimeViewByProductScreen(
                navController = navController,
                viewModel = RealTimeViewRoute.viewModelFor(navBackStackEntry = it, navController = navController),
            )

        }
        // This bottom sheet is the destination that onTimeframeClick on the main screen navigates
        // to.
        bottomSheet(
            route = RealTimeViewRoute.TimeframePickerRoute.route
        ) {
            // The sheet resolves its view model with its own back stack entry through the same
            // helper the main screen uses.
            val viewModel =
                RealTimeViewRoute.viewModelFor(navBackStackEntry = it, navController = navController)
            val timeframeData by viewModel.timeframe.collectAsState()
            val analyticsTracker = LocalAnalyticsTracker.current
            // A pick calls selectTimeframe and then pops the back stack, so the sheet closes right
            // after the choice is passed on.
            TimeframeSelectorBottomSheetContent(
                selectedTimeframe = timeframeData,
                onTimeframeClick = { timeframe ->
                    viewModel.selectTimeframe(timeframe)
                    navController.popBackStack()
                }
            )
        }
    }
}
