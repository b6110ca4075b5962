/*
 * Logs a more_menu event with the current tab's name, then opens the more-options bottom sheet for
 * the given coupon and the view model's channel. Its steps match MoreMenuClickAction exactly; it
 * is only declared with the () -> Unit function type.
 */
package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponListingViewModel
import app.coupon3.tabNameTrackingParameter
import com.linecorp.renvizo.core.model.coupon.CouponItem
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

internal class MoreMenuTapAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val currentTab: ListingTab,
    private val navController: NavController,
    private val viewModel: CouponListingViewModel,
    private val coupon: CouponItem,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val tracker = analyticsTracker
        val params = arrayOf<Pair<String, Any?>>(currentTab.tabNameTrackingParameter())
        // A null tracker only drops the event; the bottom sheet still opens.
        if (tracker != null) {
            AnalyticsEvents.track(tracker, "coupon_list/search", "more_menu", *params)
        }
        navController.navigate(
            CouponRoute.CouponScreenRoute.MoreOptionsBottomSheet(
                viewModel.channelId,
                coupon.id,
                null,
            ).toRoute(),
        )
    }
}
