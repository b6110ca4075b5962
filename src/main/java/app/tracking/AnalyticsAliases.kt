package app.tracking

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent

/** An action taken on a screen. */
fun AnalyticsTracker.trackAction(screen: String, action: String) = track(AnalyticsEvent.of(screen, action))
/** An event of a screen: what was done there and its parameters. */
fun analyticsEvent(screen: String, action: String, vararg params: Pair<String, String>): AnalyticsEvent =
    AnalyticsEvent.of(screen, action, *params)
/** An event given only as its parameters (the screen and the click target among them). */
fun trackingEventOf(vararg params: Pair<String, String>): AnalyticsEvent = AnalyticsEvent.of(*params)

/** An event of a screen with its parameters, as the contact person editor sends its contact and save. */
fun AnalyticsTracker.trackEvent(screen: String, action: String, vararg params: Pair<String, String>) =
    track(AnalyticsEvent.of(screen, action, *params))

/** An action taken on a screen, as the onboarding's product category list logs it. */
fun AnalyticsTracker.logEvent(screen: String, action: String) = trackAction(screen, action)
