package app.analytics

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent

/** A screen's action event, as the promotion editor builds it. */
fun analyticsEvent(screen: String, action: String): AnalyticsEvent = AnalyticsEvent(screen, action)
