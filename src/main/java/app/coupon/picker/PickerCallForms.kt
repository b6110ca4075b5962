package app.coupon.picker

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.coupon.route.CouponRoute

// The applicable-items picker's calls in the forms that its actions use.

/** The editor route's path. */
internal fun CouponRoute.GalvoLixRoute.route(): String = getRoute()

/** The picker's event for [action] on [screenName], when tracked. */
internal fun trackEvent(tracker: AnalyticsTracker?, screenName: String, action: String, vararg params: Pair<String, String>) {
    tracker?.track(AnalyticsEvent.create(screenName, action, *params))
}
