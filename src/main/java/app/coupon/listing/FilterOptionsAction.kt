/*
 * Opens the filter screen for the current tab. It logs "open_filter_options" only when a tracker
 * is present. It then navigates to a FilterRoute built from the view model's channel id and the
 * tab as mapped by ListingTabMappers.
 */
package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.coupon.route.CouponRoute
import coupon.listing2.ListingTab
import coupon.listing2.ListingTabMappers
import app.coupon.viewmodel.CouponListingViewModel

internal class FilterOptionsAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
    private val viewModel: CouponListingViewModel,
    private val listingTab: ListingTab
) : Function0<Unit> {
    override fun invoke() {
        if (analyticsTracker != null) {
            AnalyticsEvents.trackEvent(analyticsTracker, "coupon_list/search", "open_filter_options")
        }
        navController.navigate(
            CouponRoute.CouponQueryRoute.FilterRoute(
                channelId = viewModel.channelId,
                listingType = ListingTabMappers.toSearchScreenListingType(listingTab),
                couponListingFilterParameters = null
            ).toRoute(),
            FilterNavigateAction
        )
    }
}
