package app.tracking

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent

/** An action taken on a screen. */
fun AnalyticsTracker.trackAction(screen: String, action: String) = track(AnalyticsEvent.of(screen, action))
