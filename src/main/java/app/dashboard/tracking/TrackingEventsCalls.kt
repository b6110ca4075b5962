package app.dashboard.tracking

import android.content.Context
import analytics.AnalyticsEvent
import app.insights.ReportType
import com.linecorp.renvizo.core.common.SortingOrder

/** The tracking event builders under the object name and parameter names that the customer ratio's chart calls. */
object TrackingEvents {
    fun trackSegment(context: Context, screenName: String, segmentLabel: String?): AnalyticsEvent =
        app.dashboard.tracking.trackSegment(context, screenName, segmentLabel)

    fun toTrackingScreenValue(type: ReportType): String = type.trackingScreenValue
}

/** A report's tracking screen name ([trackingScreenValue]), in the call form of the real-time and top-selling screens. */
fun ReportType.toTrackingScreenValue(): String = trackingScreenValue

/** The ordering and sorting event builders under the object name and parameter names that the dashboard's screens call. */
object DashboardEventBuilder {
    fun trackOrdering(screen: String, event: String, items: List<ReportType>): AnalyticsEvent =
        app.dashboard.tracking.trackOrdering(screen, event, items)

    fun trackSorting(eventPrerequisites: String, objectId: String, desc: SortingOrder, sort: String?): AnalyticsEvent =
        app.dashboard.tracking.trackSorting(eventPrerequisites, objectId, desc, sort)
}
