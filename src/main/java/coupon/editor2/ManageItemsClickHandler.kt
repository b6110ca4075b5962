/*
 * Handles the manage-items click: it records a manage_applicable_items event and then navigates to
 * the applicable-item picker route. ApplicableItemsPanel passes it as the section's create action.
 */
package coupon.editor2

import androidx.navigation.NavController
import app.coupon.route.CouponRoute
import tracking.AnalyticsTracker

internal class ManageItemsClickHandler(
    private val analytics: AnalyticsTracker,
    private val navController: NavController,
    private val screen: String
) : (() -> Unit) {

    override fun invoke() {
        analytics.logEvent(screen, "manage_applicable_items")
        navController.navigate(CouponRoute.GalvoLixRoute.ApplicableItemPicker.getRoute())
    }
}
