/*
 * Click handler for a coupon action: when invoked it logs an analytics event for the coupon_detail
 * screen, labelled with the action's tracking value, and then calls resume on the detail view
 * model.
 */
package app.coupon.detail

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.coupon.viewmodel.CouponDetailViewModel
import app.coupon3.couponActionTrackingValue
import com.linecorp.renvizo.core.model.coupon.CouponAction

internal class CopyCouponCodeAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val couponAction: CouponAction,
    private val viewModel: CouponDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        // With no tracker supplied, tracking is skipped but resume still runs.
        analyticsTracker?.track(
            AnalyticsEvent.create(
                screenName = "coupon_detail",
                label = couponAction.couponActionTrackingValue,
            )
        )
        viewModel.resume()
    }
}
