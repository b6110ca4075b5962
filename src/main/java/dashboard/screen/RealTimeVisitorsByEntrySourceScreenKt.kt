/*
 * Shows real-time visitors grouped by entry source as a sortable table under an app bar with a
 * back button and a disconnection banner, and registers the navigation graph that holds this
 * screen and a timeframe picker sheet. The screen collects network status, sort attribute, visitor
 * result, refresh result and applied timeframe from the view model and passes them into
 * NonScrollableLayoutContent inside BaseChartLayout, whose refresh gesture calls the view model's
 * refresh. Sort requests emitted by the view model become tracking events, and clicks are tracked
 * through trackClick. Both destinations get their view model from EntrySourceRoute.viewModel with
 * their own back-stack entry and the controller.
 */
package dashboard.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import com.google.accompanist.navigation.material.bottomSheet
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.data
import com.linecorp.renvizo.core.model.NetworkStatus
import app.ui.component.MyShopAppBar
import app.ui.component.NoticeBanner
import dashboard.viewmodel.RealTimeVisitorsByEntrySourceViewModel
import dashboard.compose.component.BaseChartLayout
import dashboard.compose.component.entrySourceColumn
import dashboard.compose.component.metricColumn
import dashboard.compose.format.ColumnFormat
import dashboard.TimeframeSelectorBottomSheetContent
import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import app.insights.ReportType
import app.compat.collectAsStateInLifecycle
import app.dashboard.tracking.toTrackingScreenValue
import app.dashboard.tracking.trackSorting
import app.runtime.core.AnalyticsTracker
import app.runtime.core.buildEvent

/**
 * Supplies the title and the tracking screen value used by every tracking call in this file.
 */
private val entrySourceTab: ReportType = ReportType.RealTimeVisitorsByEntrySource

/**
 * The view model has no default, so each caller must pass one, as registerRoutes does for the main
 * route.
 */
@Composable
fun RealTimeVisitorsByEntrySourceScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: RealTimeVisitorsByEntrySourceViewModel
) {
    val title = entrySourceTab.toTitle()
    val networkStatus by viewModel.networkStatusFlow.collectAsStateInLifecycle()
    val sortState = viewModel.sortOption
    val sortQuery by sortState.attributeFlow.collectAsState()
    // result drives only the loading indicator, while reloadResult from refreshState drives the
    // failure case below.
    val result by viewModel.visitorsState.state.collectAsResultState()
    val reloadResult by viewModel.visitorsState.refreshState.collectAsState()
    val timeframe by viewModel.appliedTimeframe.collectAsState()
    val listState = rememberLazyListState()
    // Both columns are remembered without keys, so they are built once and kept across
    // recompositions; the visitors column reads visitors and visitorsRatio from each row and
    // formats them as counts.
    val labelColumn = remember { entrySourceColumn() }
    val visitorsColumn = remember {
        metricColumn(
            value = { it.visitors },
            ratio = { it.visitorsRatio },
            format = ColumnFormat.Count
        )
    }
    val tracker = LocalTracker.current

    // Keyed on result so the derived state is rebuilt for each new result; it is true only for
    // Result.Loading, so a success or an error both give false.
    val isLoading by remember(result) {
        derivedStateOf { result is Result.Loading }
    }
    // Only an error that carries no data counts as complete failure; an Error whose data is
    // non-null yields false.
    val isCompleteFailure by remember(reloadResult) {
        derivedStateOf { reloadResult is Result.Error && reloadResult.data == null }
    }

    screenViewingEffect(entrySourceTab.toTrackingScreenValue())

    // The Unit key starts collection once while the screen is in composition and cancels it when
    // the screen leaves; each (order, attribute) pair becomes a click_col_sort event, and nothing
    // is sent when no tracker is provided.
    LaunchedEffect(Unit) {
        viewModel.sortRequestsFlow.collect { (order, attr) ->
            tracker?.track(
                trackSorting(
                    entrySourceTab.toTrackingScreenValue(),
                    "click_col_sort",
                    order,
                    EntrySourceSortingAttribute.toTrackingValue(attr)
                )
            )
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    BackButton {
                        // The click is tracked before the back stack is popped.
                        trackClick(tracker, "click_back")
                        navController.popBackStack()
                    }
                },
                actions = {
                    NoticeBanner(visible = networkStatus == NetworkStatus.Disconnected)
                }
            )
        }
    ) { padding ->
        val contentModifier = Modifier.padding(padding)
        // The same scroll state goes to BaseChartLayout and to the content, so both read one
        // scroll position.
        val scrollState = rememberScrollState()
        BaseChartLayout(
            isValuePropVisible = false,
            isRefreshing = isLoading,
            onRefresh = {
                viewModel.refresh()
            },
            modifier = contentModifier,
            scrollState = scrollState,
            isFullyScrollable = false
        ) {
            // Column sort taps go straight to sortingVisitorsByAcquisition, and a timeframe tap is
            // tracked and then opens the picker sheet route.
            NonScrollableLayoutContent(
                title = title,
                scrollState = scrollState,
                listState = listState,
                labelColumn = labelColumn,
                visitorsColumn = visitorsColumn,
                sortState = sortState,
                sortQuery = sortQuery,
                timeframe = timeframe,
                isLoading = isLoading,
                isCompleteFailure = isCompleteFailure,
                reloadResult = reloadResult,
                onSortRequest = viewModel::sortingVisitorsByAcquisition,
                onTimeframeClick = {
                    trackClick(tracker, "click_timeframe")
                    navController.navigate(EntrySourceRoute.TimeframePickerRoute.route())
                }
            )
        }
    }
}

/**
 * Does nothing when the tracker is null; any extra parameters are spread into buildEvent alongside
 * this screen's tracking value.
 */
private fun trackClick(
    tracker: AnalyticsTracker?,
    event: String,
    vararg params: Pair<String, String>
) {
    tracker?.track(buildEvent(entrySourceTab.toTrackingScreenValue(), event, *params))
}

fun NavGraphBuilder.registerRoutes(
    navController: NavHostController
) {
    // The main route is the start destination, so navigating to the graph route opens the table
    // first.
    navigation(
        startDestination = EntrySourceRoute.MainRoute.route(),
        route = EntrySourceRoute.graphRoute()
    ) {
        composable(EntrySourceRoute.MainRoute.route()) { entry ->
            RealTimeVisitorsByEntrySourceScreen(
                navController,
                viewModel = EntrySourceRoute.viewModel(
                    entry,
                    navController
                )
            )
        }
        // Shows the applied timeframe as selected; picking one tracks the click, asks the view
        // model to load visitors for that timeframe and then pops the sheet.
        bottomSheet(EntrySourceRoute.TimeframePickerRoute.route()) { entry ->
            val viewModel = EntrySourceRoute.viewModel(
                entry,
                navController
            )
            val timeframe by viewModel.appliedTimeframe.collectAsState()
            val tracker = LocalTracker.current
            TimeframeSelectorBottomSheetContent(
                selectedTimeframe = timeframe,
                onTimeframeSelected = { newTimeframe ->
                    trackClick(tracker, "click_timeframe_option")
                    viewModel.getVisitorsUseCase(newTimeframe)
                    navController.popBackStack()
                }
            )
        }
    }
}
