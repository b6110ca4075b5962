/*
 * Click handler for a coupon action: it logs an analytics event labelled with the action's
 * tracking value when a tracker is present, then navigates to CouponRoute.GalvoLixRoute.Duplicate
 * for the view model's channel and coupon ids.
 */
package app.coupon.detail

import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponDetailViewModel
import app.coupon3.couponActionTrackingValue
import com.linecorp.renvizo.core.model.coupon.CouponAction

internal class OpenCouponDetailAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val couponAction: CouponAction,
    private val navController: NavController,
    private val viewModel: CouponDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker?.track(
            AnalyticsEvent.create(
                screenName = "coupon_detail",
                label = couponAction.couponActionTrackingValue,
            )
        )

        // The destination is the same whichever CouponAction was given; the action only decides
        // the analytics label.
        val duplicateOptionsRoute = CouponRoute.GalvoLixRoute.Duplicate(
            channelId = viewModel.channelId,
            couponId = viewModel.couponId,
        )
        navController.navigate(duplicateOptionsRoute.route)
    }
}
