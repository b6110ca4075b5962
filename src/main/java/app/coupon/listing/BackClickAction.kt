/*
 * Handles back on the filter screen: logs a "back" click under the kind's route prefix, then pops
 * the screen without touching the listing state.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.click
import androidx.navigation.NavHostController
import coupon2.CouponKind
import coupontracking.couponRoutePrefix

internal class BackClickAction(
    private val tracker: AnalyticsTracker?,
    private val kind: CouponKind,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        tracker?.click(kind.couponRoutePrefix(), "back")
        navController.popBackStack()
    }
}
