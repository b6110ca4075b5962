/*
 * Builds the real-time visitors dashboard as a nested navigation graph with three destinations: a
 * main screen, a bottom sheet that describes one summary metric, and a bottom sheet that picks the
 * timeframe. All three get their view model from RealTimeVisitorsRoute.viewModel with their back
 * stack entry and navController, and read its result and timeframe flows as Compose State. The
 * main screen turns load state, result, network status and timeframe into State, derives loading
 * and no-data flags, and passes them to a scaffold and a refreshable chart layout. Picking a
 * timeframe updates the view model and then pops the picker sheet. Summary shows two metric
 * surfaces that ignore clicks while loading.
 */
package dashboard.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.dashboard.tracking.timeframeParam
import app.dashboard.tracking.toTrackingScreenValue
import app.insights.ReportType
import app.network.collectAsNetworkStatus
import app.tracking.AnalyticsTracker
import app.tracking.analyticsEvent
import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import app.ui.component.MyShopAppBar
import app.ui.component.NumericInfoBottomSheetContent
import app.ui.onTapAction
import com.google.accompanist.navigation.material.bottomSheet
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResult
import com.linecorp.renvizo.core.common.result.isFinished
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.TimeframeSelectorBottomSheetContent
import dashboard.compose.component.LegendSpacing
import dashboard.compose.component.ResultChartSurface
import dashboard.compose.component.baseChartLayout
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.RealTimeVisitorsViewModel


// -----------------------------------------------------------------------------
// Navigation graph
// -----------------------------------------------------------------------------

fun NavGraphBuilder.includeRealTimeVisitorsRoutes(navController: NavController) {
    // The nested graph opens on MainRoute, so navigating to routeName() lands on the main screen
    // while both sheets stay reachable inside the same graph.
    navigation(
        startDestination = RealTimeVisitorsRoute.MainRoute.route,
        route = RealTimeVisitorsRoute.routeName(),
    ) {
        composable(
            route = RealTimeVisitorsRoute.MainRoute.route,
            content = {
                val viewModel = RealTimeVisitorsRoute.viewModel(it, navController)
                RealTimeVisitorsScreen(navController, viewModel = viewModel)
            },
        )
        // The route pattern carries a required "type" string argument, which must be the name of a
        // RealTimeVisitorsSummary constant.
        bottomSheet(
            route = RealTimeVisitorsRoute.SummaryBottomSheetRoute.routePattern,
            arguments =
                listOf(
                    navArgument("type") {
                        type = NavType.StringType
                    },
                ),
        ) {
            val summary =
                remember {
                    // A missing argument bundle or "type" value throws NullPointerException from
                    // the !! operators. A name matching no constant makes valueOf throw
                    // IllegalArgumentException. Since remember has no keys, the name is parsed
                    // once while this entry stays in composition.
                    RealTimeVisitorsSummary.valueOf(it.arguments!!.getString("type")!!)
                }
            val viewModel = RealTimeVisitorsRoute.viewModel(it, navController)
            val result = viewModel.dataState.result.collectAsState()
            val title = summary.fullName
            val uriHandler = LocalUriHandler.current
            // The lambda reads result.value only when it runs, so a tap describes the result
            // current at tap time rather than when the lambda was made. The sheet's tap action and
            // the info button share it.
            val titleProvider =
                remember(result, title) {
                    { summary.describe(title, result.value) }
                }
            // The title becomes the sheet's accessibility description, and a tap anywhere on the
            // sheet runs the same describe call as the info button.
            val sheetModifier =
                Modifier
                    .semantics { contentDescription = title }
                    .onTapAction(onTap = titleProvider)
            NumericInfoBottomSheetContent(
                title = { Text(text = title) },
                content = {
                    ResultContent(
                        result = result.value,
                        summary = summary,
                        uriHandler = uriHandler,
                        infoButtonOnClick = titleProvider,
                    )
                },
                navigationIcon = { SheetCloseButton(navController) },
                modifier = sheetModifier,
                subtitle = {
                    TimeframeLabelContent(
                        viewModel = viewModel,
                        summary = summary,
                    )
                },
            )
        }
        // This sheet has no route arguments; the current selection comes from the view model's
        // timeframe flow.
        bottomSheet(route = RealTimeVisitorsRoute.TimeframePickerRoute.route) {
            val viewModel = RealTimeVisitorsRoute.viewModel(it, navController)
            val currentTimeframe = viewModel.timeframe.collectAsState()
            val tracker = LocalTracker.current
            // The view model is updated before popBackStack, so the change goes to the view model
            // this entry obtained, and only then is the sheet closed.
            TimeframeSelectorBottomSheetContent(
                selectedTimeframe = currentTimeframe.readTimeframe(),
                updateSelectedTimeframe = { selected ->
                    viewModel.updateTimeframe(selected, tracker)
                    navController.popBackStack()
                },
            )
        }
    }
}

// -----------------------------------------------------------------------------
// Screen / Content
// -----------------------------------------------------------------------------

@Composable
fun RealTimeVisitorsScreen(
    navController: NavController,
    viewModel: RealTimeVisitorsViewModel,
    modifier: Modifier = Modifier,
) {
    // The same display name is used for the app bar title and is passed down to the scrollable
    // content.
    val screenName = defaultTab.displayName()
    val networkStatusState =
        viewModel.networkStatus.collectAsNetworkStatus()
    val screenState = viewModel.dataState.state.collectResult()
    val dataResult = viewModel.dataState.result.collectAsState()
    val resultFlow = viewModel.resultFlow.collectAsState()
    val timeframe = viewModel.timeframe.collectAsState()
    // `rememberSaveable` keeps the selection across configuration changes. Null means no metric is
    // selected. Keyed on the timeframe, so switching the timeframe clears the selected metric.
    val selectedMetric = rememberSaveable(timeframe.readTimeframe()) { mutableStateOf<String?>(null) }
    // Keying remember on the current load result creates a new derivedStateOf whenever that result
    // changes. The flag is true only for Result.Loading.
    val showLoading =
        remember(screenState.readLoadResult()) {
            derivedStateOf { screenState.readLoadResult() is Result.Loading }
        }
    // The flag is true only for an unfinished Error carrying no data. For example, an Error that
    // still holds earlier data gives false, so that data keeps being shown.
    val noData =
        remember(dataResult.readErrorResult()) {
            derivedStateOf {
                val result = dataResult.readErrorResult()
                !result.isFinished &&
                    result is Result.Error &&
                    result.data == null
            }
        }

    val tracker = LocalTracker.current
    // Screen-view tracking uses the tracking value of defaultTab, not the display name used for
    // the title.
    screenViewingEffect(defaultTab.toTrackingScreenValue())

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    TitleTextContent(screenName = screenName)
                },
                modifier = Modifier.fillMaxWidth(),
                centerTitle = false,
                navigationIcon = {
                    TopBarNavigationContent(
                        navController = navController,
                        tracker = tracker,
                        timeframe = timeframe,
                    )
                },
                statusMessage = {
                    NetworkStatusBarContent(
                        networkStatus = networkStatusState,
                    )
                },
            )
        },
    ) {
        val contentModifier = Modifier.padding(it)
        // The layout shows no error message of its own, and loadResource hooks its reload to
        // viewModel.refresh().
        baseChartLayout(
            showErrorMessage = false,
            showLoading = showLoading.readBooleanState(),
            loadResource = { viewModel.refresh() },
            modifier = contentModifier,
            scrollState = rememberScrollState(),
            isEnabled = true,
        ) {
            // State holders are passed instead of plain values, so their values are read inside
            // the child content when it reads them.
            ScrollableDashboardContent(
                timeframe = timeframe,
                navController = navController,
                tracker = tracker,
                noData = noData,
                showLoading = showLoading,
                viewModel = viewModel,
                resultFlow = resultFlow,
                screenName = screenName,
                dataResult = dataResult,
                selectedMetric = selectedMetric,
            )
        }
    }
}

/**
 * These inline helpers only return State.value. The separate names mark which state a call site
 * reads.
 */
private inline fun State<Boolean>.readBooleanState(): Boolean = value

private inline fun State<Result<RealTimeVisitorsInfo>>.readLoadResult(): Result<RealTimeVisitorsInfo> = value

private inline fun State<Result<RealTimeVisitorsInfo>>.readErrorResult(): Result<RealTimeVisitorsInfo> = value

private inline fun State<RealTimeDataTimeframe>.readTimeframe(): RealTimeDataTimeframe = value

/**
 * Nothing is sent when the tracker is null. Otherwise the event carries the screen's tracking
 * value, the action, the timeframe parameter first and then any extra pairs in the order given.
 */
private fun AnalyticsTracker?.track(
    timeframe: State<RealTimeDataTimeframe>,
    action: String,
    vararg params: Pair<String, String>,
) {
    if (this != null) {
        val screenName = defaultTab.toTrackingScreenValue()
        send(analyticsEvent(screenName, action, timeframeParam(timeframe.readTimeframe()), *params))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Summary(
    result: Result<RealTimeVisitorsInfo>,
    onSummaryClick: (RealTimeVisitorsSummary) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Summary items only react to clicks once loading has finished.
    val isClickable = rememberUpdatedState(result !is Result.Loading)
    // FlowRow moves the second surface to a new row when the width is too small, and uses the same
    // legend spacing between items and between rows.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LegendSpacing.spacing),
        verticalArrangement = Arrangement.spacedBy(LegendSpacing.spacing),
    ) {
        // Each surface gets the whole result, and only the summary constant differs between the
        // two. This one shows DailyVisitCount.
        ResultChartSurface<RealTimeVisitorsInfo>(
            chartSurfaceResult = result,
            content = {
                ChartMetricSummarySurfaceContent(
                    enabled = isClickable.readBooleanState(),
                    onClick = onSummaryClick,
                    summary = RealTimeVisitorsSummary.DailyVisitCount,
                )
            },
        )
        // The second surface shows TodayVisitCount and uses the same click flag and handler as the
        // first.
        ResultChartSurface<RealTimeVisitorsInfo>(
            chartSurfaceResult = result,
            content = {
                ChartMetricSummarySurfaceContent(
                    enabled = isClickable.readBooleanState(),
                    onClick = onSummaryClick,
                    summary = RealTimeVisitorsSummary.TodayVisitCount,
                )
            },
        )
    }
}
