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

/** The picker's click event for [component] on [screenName] (the remove-all button's). */
internal fun sendClickEvent(tracker: AnalyticsTracker, screenName: String, component: String) = trackEvent(tracker, screenName, component)

/** The kit's button in the form the remove-all button calls: its style and label. */
@androidx.compose.runtime.Composable
internal fun ActionButton(onClick: () -> Unit, style: designsystem.ButtonStyle, content: @androidx.compose.runtime.Composable app.ui.component.ButtonScope.() -> Unit) =
    app.ui.component.Button(onClick = onClick, style = style, content = content)

/** The remove-all button's label. */
internal val RemoveAllButtonContent: @androidx.compose.runtime.Composable app.ui.component.ButtonScope.() -> Unit = {
    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.linecorp.renvizo.R.string.coupon_applicable_picker_remove_all))
}
