/*
 * Turns a coupon action into a no-argument click callback that logs the action under
 * "coupon_detail" and then opens the editor route.
 */
package app.coupon.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponDetailViewModel
import app.coupon3.couponActionTrackingValue
import com.linecorp.renvizo.core.model.coupon.CouponAction
import kotlin.jvm.internal.Lambda

/**
 * Tracks the action and navigates to the coupon editor for the current coupon.
 */
internal class CouponNavigateLambda(
    private val tracker: AnalyticsTracker?,
    private val action: CouponAction,
    private val navController: NavController,
    private val viewModel: CouponDetailViewModel,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val trackingValue = couponActionTrackingValue(action)
        tracker?.track(AnalyticsEvent.create("coupon_detail", trackingValue))
        // The channel and coupon ids are read from the view model when the callback runs, not when
        // it is built. The route is made by calling toRoute on the editor destination.
        navController.navigate(
            CouponRoute.Destination.Editor(viewModel.channelId, viewModel.couponId).toRoute()
        )
    }
}
