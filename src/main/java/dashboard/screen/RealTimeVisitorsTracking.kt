package dashboard.screen

import analytics.AnalyticsEvent
import androidx.compose.runtime.State
import app.dashboard.tracking.trackingScreenValue
import app.insights.ReportType
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

/** The tracker as the real-time visitors screen's actions name it. */
typealias AnalyticsTracker = analytics.AnalyticsTracker

/** A click on the real-time visitors screen, sent with the timeframe it shows. */
internal fun trackEventWithParams(tracker: AnalyticsTracker?, timeframe: State<RealTimeDataTimeframe>, clickInfo: String) {
    tracker?.track(AnalyticsEvent.create(ReportType.RealTimeVisitors.trackingScreenValue, clickInfo, "timeframe" to timeframe.value.trackingValue))
}
