package dashboardtracking

import app.dashboard.tracking.toTrackingScreenValue
import app.insights.ReportType

/** A report's tracking screen name, as the top-selling products name their screen views and events. */
fun trackSegment(type: ReportType): String = type.toTrackingScreenValue()
