/*
 * Acts as the callback that a timeframe picker calls with the chosen timeframe. The choice is
 * reported to analytics only when a tracker was supplied, then stored in the shared view model.
 * Last, the picker is popped off the navigation back stack.
 */
package dashboard.screen

import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.tracking.toTrackingScreenValue
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.viewmodel.RealTimeShopPerformanceViewModel

// Tracks the pick, applies the timeframe and closes the picker.
internal class TimeframeSelectHandler(
    private val tracker: AnalyticsTracker?,
    private val viewModel: RealTimeShopPerformanceViewModel,
    private val navController: NavController,
) : (RealTimeDataTimeframe) -> Unit {

    override fun invoke(timeframe: RealTimeDataTimeframe) {
        if (tracker != null) {
            tracker.track(
                AnalyticsEvent.create(
                    screen = (getScreenKey().toTrackingScreenValue()),
                    clickTarget = timeframe.trackingClickTarget
                )
            )
        }

        // Setting the value here updates every collector of this timeframe, such as the title
        // content, before the picker closes.
        viewModel.timeframe.value = timeframe

        navController.popBackStack()
    }
}
