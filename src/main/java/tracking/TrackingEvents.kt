package tracking

/** An event of a screen: what was done there and its parameters. */
fun trackingEvent(screen: String, action: String, vararg params: Pair<String, String>) =
    AnalyticsEvent.of(screen, action, *params)

/** The same event, as a product's insight logs its clicks. */
fun createEvent(screen: String, action: String, vararg params: Pair<String, String>) = trackingEvent(screen, action, *params)

/** A click event given by its parameters (the screen and the click target among them). */
fun clickEventOf(vararg params: Pair<String, String>) = AnalyticsEvent.of(*params)

/** The same event, under the name that the chat input's buttons track their clicks by. */
fun trackingParamsOf(vararg params: Pair<String, String>) = clickEventOf(*params)

/** A report's tracking screen name (app.dashboard.tracking's), in the property and call forms of the real-time screens' timeframe choices. */
@get:JvmName("trackingScreenValueOf")
val app.insights.ReportType.toTrackingScreenValue: String get() = app.dashboard.tracking.TrackingEvents.toTrackingScreenValue(this)

fun app.insights.ReportType.toTrackingScreenValue(): String = app.dashboard.tracking.TrackingEvents.toTrackingScreenValue(this)

/** The same event under the name that the coupon's product picker sends its actions by. */
fun analyticsEvent(screen: String, action: String, vararg params: Pair<String, String>) = trackingEvent(screen, action, *params)

/** Sends [action] on [screen]. */
fun trackAction(tracker: AnalyticsTracker, screen: String, action: String) = tracker.track(trackingEvent(screen, action))

/** An event of a channel's screen (the general info editor's contact and save), with its parameters. */
fun AnalyticsTracker.trackEvent(channelId: String, name: String) = track(trackingEvent(channelId, name))
fun AnalyticsTracker.trackEventWithParams(channelId: String, name: String, vararg params: Pair<String, String>) =
    track(analytics.AnalyticsEvent.of(channelId, name, *params))
