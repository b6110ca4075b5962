/*
 * Reports which date-time field of the period range was clicked, using the field's tracking value
 * under the kind's route prefix; no filter state changes.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.click
import coupon2.CouponKind
import coupon.editor.DateTimeField
import coupontracking.couponRoutePrefix
import coupontracking.timeFieldTrackingValue

internal class FilterTypeSelectAction(
    private val tracker: AnalyticsTracker?,
    private val kind: CouponKind
) : (DateTimeField) -> Unit {
    override fun invoke(p1: DateTimeField) {
        tracker?.click(kind.couponRoutePrefix(), p1.timeFieldTrackingValue())
    }
}
