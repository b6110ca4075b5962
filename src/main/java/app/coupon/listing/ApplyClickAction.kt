/*
 * Applies the filter screen's edits to a coupon listing. It logs the apply attempt and stops if
 * the edited filter is invalid. Otherwise it copies the statuses and time bounds into the listing
 * state and leaves the screen.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.track
import androidx.navigation.NavHostController
import coupon2.CouponKind
import coupontracking.couponRoutePrefix
import app.coupon3.filterTrackingParameters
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
            // Logged before the validity check, so rejected attempts are tracked too.
            tracker?.track(
                kind.couponRoutePrefix(),
                "apply",
                *filterTrackingParameters(timeStarted, timeEnded, couponStatuses)
            )
            if (!isValid()) {
                return
            }
        }
        listingState.run {
            // Refills the listing's own tag collection with the edited statuses, keeping their
            // order.
            tags.clear()
            for (tag in filterState.couponStatuses) {
                tags.add(tag)
            }
            timeStarted.value = filterState.timeStarted
            timeEnded.value = filterState.timeEnded
        }
        navController.popBackStack()
    }
}
