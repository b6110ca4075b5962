/*
 * Banner-button callback. It records a remove_deleted_items event, then navigates to the bottom
 * sheet that removes all deleted applicable items.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.coupon.route.CouponRoute

internal class RemoveDeletedItemsAction(
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val screenName: String,
) : Function0<Unit> {
    override fun invoke() {
        trackEvent(tracker, screenName, "remove_deleted_items")
        navController.navigate(CouponRoute.Editor.ApplicableRemoveAllDeletedItemsBottomSheet.route())
    }
}
