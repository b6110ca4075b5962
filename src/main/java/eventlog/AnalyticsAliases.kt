package eventlog

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent

/** An action on a screen with its parameters as a map, as the MyPayment address editor's field actions send it. */
fun AnalyticsTracker.track(screenName: String, eventName: String, params: Map<String, String>) =
    analytics.AnalyticsEvents.track(this, screenName, eventName, *params.toList().toTypedArray())
