/*
 * Handles the more-menu action for one coupon. It logs a more_menu event under coupon_list/search
 * tagged with the current tab, then navigates to the more-options bottom sheet for that coupon in
 * the view model's channel.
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

internal class MoreMenuClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val currentTab: ListingTab,
    private val navController: NavController,
    private val viewModel: CouponListingViewModel,
    private val coupon: CouponItem,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val tracker = analyticsTracker
        val params = arrayOf<Pair<String, Any?>>(currentTab.tabNameTrackingParameter())
        if (tracker != null) {
            AnalyticsEvents.track(tracker, "coupon_list/search", "more_menu", *params)
        }
        // Navigation runs whether or not a tracker exists, and the third route argument is passed
        // as null.
        navController.navigate(
            CouponRoute.CouponScreenRoute.MoreOptionsBottomSheet(
                viewModel.channelId,
                coupon.id,
                null,
            ).toRoute(),
        )
    }
}
