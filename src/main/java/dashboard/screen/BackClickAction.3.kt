/*
 * Handles a back click: it logs a "click_back" event tagged with the timeframe state, then pops
 * the navigation back stack so the previous destination shows.
 */
package dashboard.screen

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import analytics.AnalyticsTracker

internal class TimeframeBackClickAction(
    private val navController: NavController,
    private val analytics: AnalyticsTracker,
    private val timeframe: State<RealTimeDataTimeframe?>,
) {
    fun onClick() {
        analytics.trackEvent(timeframe, "click_back")
        navController.popBackStack()
    }
}
