/*
 * Adapts the real-time visitors report's pieces to the forms its screen calls: route accessors on
 * RealTimeVisitorsRoute's companion, the shared view model lookup, small app bar slots, a summary
 * sheet's copy text and figure, the report body and its summary cards. The body receives its
 * values as State holders and reads `.value` at each point of use. The back button, the timeframe
 * button and a summary click each send an event through trackEventWithParams, carrying the shown
 * timeframe, before navigating. A sheet's figure and its copy text both resolve through
 * getMetricValue and formatValue on the loaded info, which is null while nothing has loaded.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dashboard.chart.RealTimeVisitorsBarChart
import app.chart.ChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.compose.component.ChartFrame
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurfaceScope
import dashboard.compose.component.ResultSurfaceScope
import app.insights.ReportType
import dashboard.compose.component.ChartEmptyPlaceholder
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.RealTimeVisitorsViewModel
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.getMetricValue

// The real-time visitors' routes, body, summaries and sheet under the names and forms that its screen
// (RealTimeVisitorsScreenKt.kt) calls.

internal val RealTimeVisitorsRoute.Companion.MainRoute: RealTimeVisitorsRoute get() = RealTimeVisitorsRoute.Main

/**
 * Returns the companion's own routeName, so callers that need it in call form get the same value.
 */
internal fun RealTimeVisitorsRoute.Companion.routeName(): String = RealTimeVisitorsRoute.routeName

/**
 * The property form yields SummaryBottomSheet itself. The function of the same name below builds
 * the route for one summary, and Kotlin picks between them by call syntax.
 */
internal val RealTimeVisitorsRoute.Companion.SummaryBottomSheetRoute get() = RealTimeVisitorsRoute.SummaryBottomSheet

internal fun RealTimeVisitorsRoute.Companion.SummaryBottomSheetRoute(summary: RealTimeVisitorsSummary) =
    RealTimeVisitorsRoute.SummaryBottomSheet(summary)

/** The view model shared by the report's destinations (scoped to the graph's entry). */
@Composable
internal fun RealTimeVisitorsRoute.Companion.viewModel(entry: NavBackStackEntry, navController: NavController) =
    getScreenViewModel(entry, navController, currentComposer, 0)


/** What a summary's sheet copies: its [label] and its figure in [result]. */
internal fun RealTimeVisitorsSummary.describe(label: String, result: Result<RealTimeVisitorsInfo>) =
    AnnotatedString("$label: ${formatValue(result.getOrNull()?.getMetricValue(this))}")

/**
 * The report type's title, as reportTitle gives it, used where the screen shows its name.
 */
@Composable
internal fun ReportType.displayName() = reportTitle(this)

@Composable
internal fun TitleTextContent(screenName: String, modifier: Modifier = Modifier) = Text(screenName, modifier)

/**
 * Sends click_back with the current timeframe first, then navigates up.
 */
@Composable
internal fun TopBarNavigationContent(navController: NavController, tracker: AnalyticsTracker?, timeframe: State<RealTimeDataTimeframe>) =
    BackButton {
        trackEventWithParams(tracker, timeframe, "click_back")
        navController.navigateUp()
    }

/**
 * Reads the State's value here, so the indicator shows whatever network status the caller
 * collected.
 */
@Composable
internal fun NetworkStatusBarContent(networkStatus: State<com.linecorp.renvizo.core.model.NetworkStatus>, modifier: Modifier = Modifier) =
    NetworkStatusIndicator(networkStatus.value)

/** A summary sheet's figure; a tap copies what [infoButtonOnClick] gives. */
@Composable
internal fun ResultContent(
    result: Result<RealTimeVisitorsInfo>, summary: RealTimeVisitorsSummary, uriHandler: UriHandler, infoButtonOnClick: () -> AnnotatedString,
) = CopyableFigure(summary.formatValue(result.getOrNull()?.getMetricValue(summary)), LocalClipboardManager.current, infoButtonOnClick)

/**
 * The report's body: the timeframe (a tap opens its sheet), then the visitors' chart with its summaries, or the error
 * placeholder (taking the rest of the column) when nothing loaded.
 */
@Composable
internal fun ColumnScope.ScrollableDashboardContent(
    timeframe: State<RealTimeDataTimeframe>,
    navController: NavController,
    tracker: AnalyticsTracker?,
    noData: State<Boolean>,
    showLoading: State<Boolean>,
    viewModel: RealTimeVisitorsViewModel,
    resultFlow: State<Result<ChartData>>,
    screenName: String,
    dataResult: State<Result<RealTimeVisitorsInfo>>,
    selectedMetric: MutableState<String?>,
) {
    // Sends the sheet-opening event with the current timeframe, then navigates to the timeframe
    // picker's route.
    TimeframeButton(timeframe.value) {
        trackEventWithParams(tracker, timeframe, "click_open_timeframe_bottomsheet")
        navController.navigate(RealTimeVisitorsRoute.TimeframePickerRoute.route)
    }
    // With no data, the content takes weight 1 without being forced to fill, so the placeholder
    // can grow into the column's leftover height. For example, with 800 tall and 300 used above,
    // it gets up to 500. With data, the content wraps its own size.
    val size = if (noData.value) Modifier.weight(1f, false) else Modifier.wrapContentSize()
    // Keyed on the no-data flag, so switching between placeholder and chart animates.
    // animateContentSize smooths the height change between the two.
    AnimatedContent(noData.value, Modifier.animateContentSize().then(size), label = "Error indicator") { isError ->
        if (isError) {
            app.ui.component.GenericErrorPlaceholder(Modifier.fillMaxSize()) {
                // The refresh button is disabled while loading shows, so it cannot start another
                // refresh during one.
                RefreshButton(enabled = !showLoading.value, onClick = { viewModel.refresh() })
            }
        } else {
            // The legend slot holds the summary cards. A card click sends that summary's
            // clickInfoKey with the timeframe, then opens its sheet.
            ChartFrame(resultFlow.value, title = { Text(screenName) }, legendContent = {
                Summary(dataResult.value, { summary ->
                    trackEventWithParams(tracker, timeframe, summary.clickInfoKey)
                    navController.navigate(RealTimeVisitorsRoute.SummaryBottomSheetRoute(summary).route)
                })
            }) {
                // The visitors' info comes from dataResult, while the chart comes from the frame's
                // own result. The bars depend on both.
                val info = dataResult.value.getOrNull()
                val chart = result.getOrNull()
                // Order matters. While the info loads, nothing is drawn, so the empty placeholder
                // does not flash. With no info or no user visits, the placeholder wins even if
                // bars exist. Otherwise bars are drawn only when barData is present, and nothing
                // is drawn when it is absent.
                when {
                    dataResult.value is Result.Loading -> Unit
                    info == null || info.hasNoUserVisits() -> ChartEmptyPlaceholder(Modifier.fillMaxWidth())
                    // Picking a bar stores its data set's label in selectedMetric. A null pick
                    // stores null and clears the selection.
                    chart?.barData != null -> RealTimeVisitorsBarChart(chart.barData!!, Modifier.fillMaxWidth().animateContentSize()) { picked ->
                        selectedMetric.value = picked?.third?.label
                    }
                }
            }
        }
    }
    // Leaves 16dp below the placeholder or chart at the end of the column.
    Spacer(Modifier.height(16.dp))
}

/** The visitors' summary card: its [summary]'s title (a tap opens its sheet, once loaded) and its figure. */
@Composable
internal fun ResultSurfaceScope<RealTimeVisitorsInfo>.ChartMetricSummarySurfaceContent(
    enabled: Boolean, onClick: (RealTimeVisitorsSummary) -> Unit, summary: RealTimeVisitorsSummary,
) = ChartMetricSummary(
    metric = { Title(summary.fullName, { onClick(summary) }, null, enabled) },
    amount = { ChartMetricSummarySurfaceScope.AnimatedNumericContent(data.getMetricValue(summary)) { Text(summary.formatValue(it)) } },
)

/** The summary cards (Summary) in the call form of the chart section that opens a card's details (ChartSectionWithDetails). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun showSummary(result: Result<RealTimeVisitorsInfo?>, onClickShowDetails: (RealTimeVisitorsSummary) -> Unit) =
    Summary(result as Result<RealTimeVisitorsInfo>, onClickShowDetails)
