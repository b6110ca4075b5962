package r20

typealias AnalyticsTracker = analytics.AnalyticsTracker
typealias AnalyticsEvent = analytics.AnalyticsEvent

fun analyticsEvent(screen: String, action: String, vararg params: Pair<String, String>) = analytics.analyticsEvent(screen, action, *params)

/** The tracker and its event factory under the short names the coupon detail's back action calls (b_2.a, c_2.b). */
typealias c_2 = analytics.AnalyticsTracker
object b_2 {
    fun a(screen: String, action: String) = analytics.analyticsEvent(screen, action)
}
fun analytics.AnalyticsTracker.b(event: analytics.AnalyticsEvent) = track(event)
/** The event of [screen]'s [action] with its parameters, tracked (the onboarding wizard's mobile number step). */
fun analytics.AnalyticsTracker.track(screen: String, action: String, vararg params: Pair<String, String>) = track(analyticsEvent(screen, action, *params))
