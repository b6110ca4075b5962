/*
 * Handles cancel after a product info timeout. It logs a cancel event when a tracker is present,
 * then goes back to the main route.
 */
package inventory.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import inventory.screen.Route

internal class CancelTimeoutListener(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create(
                name = "myshop-stock_manager-product_info_timeout",
                type = "cancel"
            )
        )
        // The non-inclusive pop keeps Route.Main.route on the back stack and removes only the
        // entries above it.
        navController.popBackStack(Route.Main.route, inclusive = false)
    }
}
