/*
 * Choose-button callback for the shipping placeholder. It records a choose event tagged
 * button_location=center, then navigates to the applicable shipping method picker route.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.coupon.route.CouponRoute

internal class ShippingChooseAction(
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val screenName: String,
) : Function0<Unit> {
    override fun invoke() {
        trackEvent(tracker, screenName, "choose", "button_location" to "center")
        navController.navigate(CouponRoute.Editor.ApplicableShippingMethodPicker.route())
    }
}
