/*
 * Logs a pull_refresh event under coupon_list/search with no extra parameters. It triggers no
 * refresh itself, and with a null tracker it has no effect.
 */
package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class PullRefreshAction(
    private val analyticsTracker: AnalyticsTracker?,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val tracker = analyticsTracker
        val params = arrayOf<Pair<String, Any?>>()
        if (tracker != null) {
            AnalyticsEvents.track(tracker, "coupon_list/search", "pull_refresh", *params)
        }
    }
}
