/*
 * Applies a timeframe chosen in the picker: it logs the click if a tracker is given, stores the
 * choice in the view model, then pops the picker. Because it implements the function type, an
 * instance can be passed directly as the selection callback.
 */
package dashboard.screen

import dashboard.viewmodel.RealTimeViewByProductViewModel
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import androidx.navigation.NavHostController
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import tracking.toTrackingScreenValue

internal class TimeframeSelectionHandler(
    private val analyticsTracker: AnalyticsTracker?,
    private val viewModel: RealTimeViewByProductViewModel,
    private val navController: NavHostController
) : (RealTimeDataTimeframe) -> Unit {
    fun selectTimeframe(tf: RealTimeDataTimeframe) {
        // With a null tracker the click is not logged, but the selection still applies.
        analyticsTracker?.run {
            track(
                event = AnalyticsEvent(
                    screenName = Tab.toTrackingScreenValue(),
                    clickedComponent = tf.trackingClickTarget
                )
            )
        }
        viewModel.timeframe.value = tf
        navController.popBackStack()
    }

    override fun invoke(timeframe: RealTimeDataTimeframe) {
        selectTimeframe(timeframe)
    }
}
