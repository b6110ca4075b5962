/*
 * A click handler for editing a coupon's applicable items. It logs edit_applicable_items under
 * coupon_detail, then picks a route based on the coupon's current status.
 */
package app.coupon.detail

import androidx.compose.runtime.State
import androidx.navigation.NavController
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponDetailViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponStatus

/**
 * Creates a callback that triggers the applicable-item editor flow.
 */
internal class EditApplicableClickAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val viewModel: CouponDetailViewModel,
    private val couponResult: State<Result<Coupon>>,
) : () -> Unit {
    override fun invoke() {
        val eventName = "edit_applicable_items"
        val params = emptyArray<Pair<String, Any?>>()
        tracker?.track(AnalyticsEvent.create("coupon_detail", eventName, *params))

        val coupon = couponResultCastOf(couponResult).valueOrNull
        // An active coupon first opens the pause-before-editing dialog. OptionsNavigation pops the
        // back stack up to and including the options route, and the true argument is passed
        // through as given.
        if (coupon?.status == CouponStatus.Active) {
            navController.navigate(
                CouponRoute.CouponScreenRoute.PauseBeforeEditingDialog(
                    viewModel.channelId,
                    viewModel.couponId,
                    true
                ).route,
                OptionsNavigation
            )
        } else {
            // Any other status, and a null coupon, goes straight to editing. The target route is
            // pushed first and the item picker on top of it, so going back from the picker returns
            // to the target route.
            navController.navigate(
                CouponRoute.GalvoLixRoute.GalvoLixTargetRoute(
                    viewModel.channelId,
                    viewModel.couponId
                ).defaultArguments
            )
            navController.navigate(CouponRoute.GalvoLixRoute.ApplicableItemPicker.defaultArguments)
        }
    }
}
