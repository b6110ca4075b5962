/*
 * Opens the sort options. It logs an open_sort_options event tagged with button_location
 * list_header and the current tab, then sets the shared sort state to true.
 */
package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import app.coupon3.tabNameTrackingParameter
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

internal class SortOptionsClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val currentTab: ListingTab,
    private val sortState: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val tracker = analyticsTracker
        val params = arrayOf<Pair<String, Any?>>(
            "button_location" to "list_header",
            currentTab.tabNameTrackingParameter(),
        )
        if (tracker != null) {
            AnalyticsEvents.track(tracker, "coupon_list/search", "open_sort_options", *params)
        }
        // The state is set after tracking, and it is set whether or not a tracker exists.
        sortState.setBooleanState(true)
    }
}
