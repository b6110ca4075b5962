package app.tracking

/** The analytics tracker and its click events, as the stock search names them. */
typealias Tracker = AnalyticsTracker

fun clickEvent(screen: String, target: String, vararg params: Pair<String, String>) = analyticsEvent(screen, target, *params)
