/*
 * Toggles one filter tag in the listing state when its chip is tapped. It then logs a quick_filter
 * event carrying the resulting filter set and the current tab.
 */
package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import app.coupon.listing2.CouponListingState
import app.coupon3.filtersTrackingParameter
import app.coupon3.tabNameTrackingParameter
import app.ui.state.toggle
import coupon.listing2.FilterTag
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

class FilterChipClickAction(
    private val filter: FilterTag,
    private val state: CouponListingState,
    private val analyticsTracker: AnalyticsTracker?,
    private val currentTab: ListingTab,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The toggle runs first so that the tracked filters parameter shows the selection after
        // this tap, not before it.
        state.tags.toggle(filter)
        val tracker = analyticsTracker
        val params = arrayOf<Pair<String, Any?>>(
            state.tags.filtersTrackingParameter(),
            currentTab.tabNameTrackingParameter(),
        )
        if (tracker != null) {
            AnalyticsEvents.track(tracker, "coupon_list/search", "quick_filter", *params)
        }
    }
}
