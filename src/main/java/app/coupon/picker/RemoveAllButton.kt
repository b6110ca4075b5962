/*
 * Renders a compact action button that logs a remove_all_items click, then navigates to the
 * confirm-delete dialog route built with a null argument.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.coupon.route.CouponRoute
import designsystem.ActionButton
import designsystem.ButtonStyle

@Composable
internal fun RemoveAllButton(
    tracker: AnalyticsTracker,
    navController: NavController,
    screenName: String,
) {
    // The click event is sent before navigate, so it is logged under this screenName before the
    // dialog opens.
    ActionButton(
        onClick = {
            sendClickEvent(tracker, screenName, "remove_all_items")
            navController.navigate(CouponRoute.GalvoLixRoute.ApplicableItemConfirmDeleteDialog(null).route())
        },
        style = ButtonStyle.Compact,
        content = RemoveAllButtonContent,
    )
}
