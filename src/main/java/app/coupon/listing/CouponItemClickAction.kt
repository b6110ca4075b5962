/*
 * Handles a tap on a coupon in the listing. It logs a view event under coupon_list/search, tagged
 * with the current tab, then navigates to that coupon's detail screen in the view model's channel.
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

internal class CouponItemClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val currentTab: ListingTab,
    private val navController: NavController,
    private val viewModel: CouponListingViewModel,
) : Lambda<Unit>(1), Function1<CouponItem, Unit> {
    override fun invoke(c: CouponItem) {
        val tracker = analyticsTracker
        val params = arrayOf<Pair<String, Any?>>(currentTab.tabNameTrackingParameter())
        // With no tracker the event is only dropped; navigation below still runs.
        if (tracker != null) {
            AnalyticsEvents.track(tracker, "coupon_list/search", "view", *params)
        }
        navController.navigate(
            CouponRoute.CouponScreenRoute.DetailScreen(
                viewModel.channelId,
                c.id,
                null,
            ).toRoute(),
        )
    }
}
