/*
 * On invoke, tracks a coupon_detail back event when a tracker is present, then calls
 * navController.k0(). A null tracker skips only the tracking.
 */
package app.coupon.detail

import androidx.navigation.NavController
import analytics.AnalyticsTracker
import analytics.analyticsEvent

internal class BackNavigationAction(private val analyticsTracker: AnalyticsTracker?, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        analyticsTracker?.track(analyticsEvent("coupon_detail", "back"))
        navController.k0()
    }
}
