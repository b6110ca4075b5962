/*
 * Logs a back event under coupon_list/search with no parameters, then calls g on the focus
 * manager. That call runs even when no tracker was given.
 */
package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import androidx.compose.ui.focus.g
import androidx.compose.ui.focus.o_2
import kotlin.jvm.internal.Lambda

internal class SearchResultBackAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val focusManager: o_2,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val tracker = analyticsTracker
        val params = arrayOf<Pair<String, Any?>>()
        if (tracker != null) {
            AnalyticsEvents.track(tracker, "coupon_list/search", "back", *params)
        }
        focusManager.g()
    }
}
