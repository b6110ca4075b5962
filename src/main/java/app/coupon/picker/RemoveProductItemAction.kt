/*
 * Remove-button callback. It records a remove_item event, then navigates to the
 * delete-confirmation dialog for this item's id.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import app.coupon.route.CouponRoute

internal class RemoveProductItemAction(
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val item: ApplicableOption.Item<*>,
    private val screenName: String,
) : Function0<Unit> {
    override fun invoke() {
        trackEvent(tracker, screenName, "remove_item")
        // item must be a ShippingMethod2 when invoked; any other subtype makes the cast throw
        // ClassCastException after the event has already been tracked.
        navController.navigate(
            CouponRoute.Editor.ApplicableItemConfirmDeleteDialog((item as ApplicableOption.Item.ShippingMethod2).id).route()
        )
    }
}
