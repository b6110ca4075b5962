/*
 * Fills the filter scope's sections. Date-range clicks are only tracked, while coupon type and
 * status selections both track and toggle tags in the shared edit state.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import coupon2.CouponKind

internal class FilterScreenConfig(
    private val tracker: AnalyticsTracker?,
    private val kind: CouponKind,
    private val filterState: FilterScreenState
): (CouponFilterScope) -> Unit {
    override fun invoke(own: CouponFilterScope) {
        own.periodDateRange(FilterTypeSelectAction(tracker, kind))
        own.couponTypes(TagAddAction(tracker, kind, filterState))
        own.couponStatuses(TagToggleAction(tracker, kind, filterState))
    }
}
