/*
 * Opens the timeframe picker: it logs a "click_open_timeframe_bottomsheet" event with the current
 * timeframe state, then navigates to the picker route.
 */
package dashboard.screen

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import analytics.AnalyticsTracker

private class TimeframeClickAction(
    private val navController: NavController,
    private val analytics: AnalyticsTracker,
    private val timeframe: State<RealTimeDataTimeframe?>,
) {
    operator fun invoke() {
        analytics.trackEvent(timeframe, "click_open_timeframe_bottomsheet")
        // This route is fixed, unlike the summary sheet route, which is built from each attribute.
        navController.navigate(ScreenRoute.TimeframePickerRoute.route)
    }
}
