/*
 * A click handler that first logs a view_applicable_items event under coupon_detail, then pushes
 * the applicable-items route built from the view model's channel and coupon ids.
 */
package app.coupon.detail

import androidx.navigation.NavController
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponDetailViewModel

/**
 * Creates a callback that navigates to the applicability screen for this coupon.
 */
internal class ApplicableItemsClickAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val viewModel: CouponDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        val eventName = "view_applicable_items"
        val params = emptyArray<Pair<String, Any?>>()
        // With a null tracker the event is dropped, but navigation still runs.
        tracker?.track(AnalyticsEvent.create("coupon_detail", eventName, *params))

        // The ids are read from the view model at click time, not when the action is built.
        navController.navigate(
            CouponRoute.CouponScreenRoute.ApplicableItemsScreen(
                viewModel.channelId,
                viewModel.couponId
            ).route
        )
    }
}
