/*
 * On a coupon type selection, logs the tag's tracking value under the kind's route prefix, then
 * toggles the tag in the edit state's couponStatuses, which apply later copies to the listing.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.click
import coupon2.CouponKind
import coupon.listing2.FilterTag
import coupontracking.couponRoutePrefix
import coupontracking.couponStatusTrackingValue
import tagset.toggle

internal class TagAddAction(
    private val tracker: AnalyticsTracker?,
    private val kind: CouponKind,
    private val filterState: FilterScreenState
) : (FilterTag, Boolean) -> Unit {
    override fun invoke(p1: FilterTag, p2: Boolean) {
        tracker?.click(kind.couponRoutePrefix(), p1.couponStatusTrackingValue())
        filterState.couponStatuses.toggle(p1)
    }
}
