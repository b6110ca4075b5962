package coupon.editor2

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/** The editor's field events in the call form of its fill actions: the screen's event for [action], when tracked. */
internal fun logEvent(tracker: AnalyticsTracker?, screenName: String, action: String, vararg params: Pair<String, String>) {
    tracker?.track(AnalyticsEvent.create(screenName, action, *params))
}

/** The same in the receiver form of the editor's click handlers: nothing is logged without a tracker. */
@JvmName("logTrackerEvent")
internal fun AnalyticsTracker?.logEvent(screenName: String, action: String, vararg param: Pair<String, String>) {
    this?.track(AnalyticsEvent.create(screenName, action, *param))
}
