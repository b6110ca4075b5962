package app.tracking

/** The analytics tracker and its click events, as the stock search names them. */
typealias Tracker = AnalyticsTracker

fun clickEvent(screen: String, target: String, vararg params: Pair<String, String>) = analyticsEvent(screen, target, *params)

/** An action's event on a screen, as the promotion detail's dialogs name it. */
fun actionEvent(screen: String, action: String) = analyticsEvent(screen, action)

/** A report's tracking screen name (app.dashboard.tracking's), as the shop performance's timeframe choice names its screen. */
fun app.insights.ReportType.toTrackingScreenValue(): String = app.dashboard.tracking.TrackingEvents.toTrackingScreenValue(this)

/** A dialog's button (confirm, cancel) on its screen, as the coupon detail's dialogs send it. */
fun trackDialogAction(tracker: AnalyticsTracker, screen: String, action: String) = analytics.AnalyticsEvents.track(tracker, screen, action)

/** A click on [target] of [screen], as the coupon's applicable items screen sends it. */
fun AnalyticsTracker.sendClickEvent(screen: String, target: String) = track(clickEvent(screen, target))

/** An event of a screen's action, as the real-time views by product create it. */
fun createAnalyticsEvent(screen: String, action: String, vararg params: Pair<String, String>) = analyticsEvent(screen, action, *params)

/** A click on [target] of [screen] (the back buttons and actions of the MyPayment OTP screens). */
fun AnalyticsTracker.back(screen: String, target: String) = track(clickEvent(screen, target))

/** A click on [target] of [screen], as the onboarding wizard's back button sends it. */
fun AnalyticsTracker.logClick(screen: String, target: String) = sendClickEvent(screen, target)

/** The tracker and an action's event on a screen, as the coupon's product picker sends its confirm and back. */
typealias EventTracker = AnalyticsTracker

fun AnalyticsTracker.trackEvent(screen: String, action: String) = track(analyticsEvent(screen, action))
