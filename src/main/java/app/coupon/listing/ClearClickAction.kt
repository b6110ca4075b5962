/*
 * Logs a "clear" click and resets only the filter screen's edit copy; the listing does not change
 * until apply.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.click
import coupon2.CouponKind
import coupontracking.couponRoutePrefix

internal class ClearClickAction(
    private val tracker: AnalyticsTracker?,
    private val kind: CouponKind,
    private val filterState: FilterScreenState
) : () -> Unit {
    override fun invoke() {
        tracker?.click(kind.couponRoutePrefix(), "clear")
        filterState.clear()
    }
}
