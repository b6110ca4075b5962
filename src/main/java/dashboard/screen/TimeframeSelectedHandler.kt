/*
 * Handles the user picking a timeframe from a sheet. It first records an analytics event when a
 * tracker is present, then stores the choice in the view model's timeframe state, and last pops
 * the back stack to close the sheet.
 */
package dashboard.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.dashboard.tracking.TrackingEvents
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.viewmodel.RealTimeVisitorsByEntrySourceViewModel

internal class TimeframeSelectedHandler(
    private val tracker: AnalyticsTracker?,
    private val viewModel: RealTimeVisitorsByEntrySourceViewModel,
    private val navController: NavController,
) : (RealTimeDataTimeframe) -> Unit {

    /**
     * With a null tracker nothing is tracked, but the timeframe is still set and the sheet still
     * closed.
     */
    override fun invoke(selectedTimeframe: RealTimeDataTimeframe) {
        // Track event.
        tracker?.track(
            AnalyticsEvent.create(
                TrackingEvents.toTrackingScreenValue(sourceTab),
                selectedTimeframe.trackingClickTarget,
            )
        )

        // Change timeframe.
        viewModel.timeframe.value = selectedTimeframe

        // Close the sheet.
        navController.popBackStack()
    }

}
