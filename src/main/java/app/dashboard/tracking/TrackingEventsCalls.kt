package app.dashboard.tracking

import android.content.Context
import analytics.AnalyticsEvent

/** The tracking event builders under the object name and parameter names that the customer ratio's chart calls. */
object TrackingEvents {
    fun trackSegment(context: Context, screenName: String, segmentLabel: String?): AnalyticsEvent =
        app.dashboard.tracking.trackSegment(context, screenName, segmentLabel)
}
