/*
 * Builds the summary section: it shows the current result through showSummary and handles a
 * request for a summary's details. The handler logs that summary's click key and then opens a
 * bottom sheet for it.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.metrics.RealTimeVisitorsInfo

/**
 * The event name comes from the clicked summary's clickInfoKey, so each summary logs its own
 * event. The bottom sheet route is built from the same summary, so each one opens its own sheet.
 */
@Composable
private fun ChartSectionWithDetails(
    result: State<Result<RealTimeVisitorsInfo?>>,
    navController: NavController,
    analyticsTracker: AnalyticsTracker,
    timeframe: State<RealTimeDataTimeframe>,
): @Composable () -> Unit =
    {
        showSummary(
            result = result.value,
            onClickShowDetails = { summary ->
                trackEventWithParams(
                    analyticsTracker,
                    timeframe,
                    summary.clickInfoKey,
                )
                val summaryBottomSheet = RealTimeVisitorsRoute.SummaryBottomSheetRoute(summary)
                navController.navigate(summaryBottomSheet.route)
            },
        )
    }
