/*
 * Click handler for the app bar's more menu: it logs a more_menu analytics event when a tracker
 * exists, then navigates to the more-options bottom sheet for the view model's channel and coupon.
 */
package app.coupon.detail

import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponDetailViewModel

internal class MoreMenuClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
    private val viewModel: CouponDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker?.track(
            AnalyticsEvent.create(
                screenName = "coupon_detail",
                label = "more_menu",
            )
        )

        // The channel and coupon ids are read at click time, so the route uses the view model's
        // values as they are then.
        val moreOptionsRoute = CouponRoute.CouponScreenRoute.MoreOptionsBottomSheet(
            channelId = viewModel.channelId,
            couponId = viewModel.couponId,
        )
        navController.navigate(moreOptionsRoute.route)
    }
}
