/*
 * Opens the sort options. It logs "open_sort_options" only when a tracker is present, then calls
 * setBooleanState(true) on the showSortOptions state that SearchAppBarActions hands in.
 */
package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState

internal class SortOptionsAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val showSortOptions: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (analyticsTracker != null) {
            AnalyticsEvents.trackEvent(analyticsTracker, "coupon_list/search", "open_sort_options")
        }
        showSortOptions.setBooleanState(true)
    }
}
