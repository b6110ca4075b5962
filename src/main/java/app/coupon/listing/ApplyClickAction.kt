package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.click
import androidx.navigation.NavHostController
import coupon2.CouponKind
import coupontracking.couponRoutePrefix
import coupontracking.filterTrackingParameters
import app.coupon.listing2.CouponListingState

internal class ApplyClickAction(
    private val tracker: AnalyticsTracker?,
    private val kind: CouponKind,
    private val filterState: FilterScreenState,
    private val listingState: CouponListingState,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        filterState.run {
            // Tracking runs before validation, so rejected applies are logged too.
            tracker?.click(
                kind.couponRoutePrefix(),
                "apply",
                *filterTrackingParameters(periodDateRange, couponTypes, couponStatuses)
            )
            // An invalid filter keeps the screen open and leaves the listing state unchanged.
            if (!isValid()) {
                return
            }
        }
        listingState.run {
            // The existing status collection is cleared and refilled in place instead of being
            // replaced.
            couponStatuses.clear()
            for (tag in filterState.couponStatuses) {
                couponStatuses.add(tag)
            }
            periodDateRange.value = filterState.periodDateRange
            couponTypes.value = filterState.couponTypes
        }
        // Pops only after the listing state holds the new filters.
        navController.popBackStack()
    }
}
