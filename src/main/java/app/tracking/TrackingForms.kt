package app.tracking

/** The analytics tracker and its click events, as the stock search names them. */
typealias Tracker = AnalyticsTracker

fun clickEvent(screen: String, target: String, vararg params: Pair<String, String>) = analyticsEvent(screen, target, *params)

/** An action's event on a screen, as the promotion detail's dialogs name it. */
fun actionEvent(screen: String, action: String) = analyticsEvent(screen, action)

/** A report's tracking screen name (app.dashboard.tracking's), as the shop performance's timeframe choice names its screen. */
fun app.insights.ReportType.toTrackingScreenValue(): String = app.dashboard.tracking.TrackingEvents.toTrackingScreenValue(this)
