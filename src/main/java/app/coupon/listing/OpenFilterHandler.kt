/*
 * Serves as a no-argument click callback. It first logs an open-filter analytics event tagged with
 * the current tab. It then navigates to the filter route, which is built from the view model's
 * channel id and the tab's search listing type.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.track
import androidx.navigation.NavController
import app.coupon.route.CouponRoute
import app.coupon3.tabNameTrackingParameter
import app.coupon.viewmodel.CouponListingViewModel
import coupon.listing2.ListingTab
import coupon.listing2.toSearchScreenListingType

/**
 * 開啟篩選頁面的處理器
 * 負責導航到篩選頁面並追蹤分析事件
 */
internal class OpenFilterHandler(
    private val tracker: AnalyticsTracker?,
    private val tab: ListingTab,
    private val navController: NavController,
    private val viewModel: CouponListingViewModel
): () -> Unit {
    override fun invoke() {
        // With no tracker, logging is skipped but the navigation below still happens.
        tracker?.track(
            screenName = "coupon_list/search",
            eventName = "open_filter_options",
            tab.tabNameTrackingParameter()
        )
        navController.navigate(
            route = CouponRoute.CouponQueryRoute.FilterRoute(
                channelId = viewModel.channelId,
                type = tab.toSearchScreenListingType()
            ).route,
            builder = SingleTopNavigateOptionsFilter
        )
    }
}
