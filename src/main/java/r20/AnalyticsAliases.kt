package r20

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent

fun analyticsEvent(screen: String, action: String, vararg params: Pair<String, String>) = analytics.analyticsEvent(screen, action, *params)
