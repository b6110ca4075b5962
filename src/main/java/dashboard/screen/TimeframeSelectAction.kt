/*
 * Handles the choice of a real-time timeframe. It logs a click event when a tracker exists, stores
 * the timeframe in the view model, then calls k0 on the NavController.
 */
package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.viewmodel.RealTimeVisitorsViewModel
import tracking.toTrackingScreenValue

internal class TimeframeSelectAction(
    private val tracker: AnalyticsTracker?,
    private val viewModel: RealTimeVisitorsViewModel,
    private val navController: NavController,
) : Function1<RealTimeDataTimeframe, Unit> {
    override fun invoke(timeframe: RealTimeDataTimeframe) {
        // Tracking is skipped entirely when the tracker is null; the screen value comes from
        // defaultTab, not the timeframe.
        tracker?.track(
            AnalyticsEvent.create(
                screen = defaultTab.toTrackingScreenValue,
                click = timeframe.trackingClickTarget,
            ),
        )
        // TimeframeLabelContent collects this state, so this assignment is what changes the shown
        // description.
        viewModel.timeframe.value = timeframe
        navController.k0()
    }
}
