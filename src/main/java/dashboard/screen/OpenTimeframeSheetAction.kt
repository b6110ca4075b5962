/*
 * Builds the handler that opens the timeframe picker: each call logs
 * "click_open_timeframe_bottomsheet" with the timeframe State, then navigates to the picker's
 * route.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

@Composable
private fun OpenTimeframeSheetAction(
    navController: NavController,
    analyticsTracker: AnalyticsTracker,
    timeframe: State<RealTimeDataTimeframe>,
): () -> Unit =
    {
        trackEventWithParams(  // Analytics tracking
            analyticsTracker,
            timeframe,
            "click_open_timeframe_bottomsheet",
        )
        navController.navigate(RealTimeVisitorsRoute.TimeframePickerRoute.route)
    }
