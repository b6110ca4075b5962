/*
 * Turns a coupon action into a no-argument click callback that logs an analytics event for the
 * "coupon_detail" screen and then closes the detail view.
 */
package app.coupon.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.coupon.viewmodel.CouponDetailViewModel
import app.coupon3.couponActionTrackingValue
import com.linecorp.renvizo.core.model.coupon.CouponAction
import kotlin.jvm.internal.Lambda

/**
 * Tracks the action and hands it over to the view model.
 */
internal class CouponDismissLambda(
    private val tracker: AnalyticsTracker?,
    private val action: CouponAction,
    private val viewModel: CouponDetailViewModel,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val trackingValue = couponActionTrackingValue(action)
        // The tracker is optional; without one, only the event is skipped and the dismiss still
        // runs.
        tracker?.track(AnalyticsEvent.create("coupon_detail", trackingValue))
        viewModel.dismiss()
    }
}
