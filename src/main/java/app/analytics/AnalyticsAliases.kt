package app.analytics

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent

/** A screen's action event, as the promotion editor builds it. */
fun analyticsEvent(screen: String, action: String): AnalyticsEvent = AnalyticsEvent(screen, action)

/** A screen's event with its properties (the pickup map's pin and zoom events). */
fun analyticsEvent(screen: String, action: String, vararg properties: Pair<String, String>): AnalyticsEvent = AnalyticsEvent.of(screen, action, *properties)


/** A click event with its properties (the quick filter editor's search), as the editor builds it. */
fun clickEvent(vararg properties: Pair<String, String>): AnalyticsEvent = AnalyticsEvent("click", "oaplusmyshop.click", properties.toMap())

/** A click on a screen's component, in the static form that the juristic form's add-member action calls. */
fun sendClickEvent(tracker: AnalyticsTracker, screen: String, component: String) = analytics.AnalyticsEvents.track(tracker, screen, component)

/** A click on a screen's component, as the coupon detail's options sheet sends it. */
fun AnalyticsTracker.trackClick(screen: String, component: String) = sendClickEvent(this, screen, component)
