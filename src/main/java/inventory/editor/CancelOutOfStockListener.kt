/*
 * Handles the cancel choice on the out-of-stock sheet. It logs a cancel event when a tracker is
 * present, passes false to setOutOfStockSheetVisible, then pops the inventory destination.
 */
package inventory.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class CancelOutOfStockListener(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val outOfStockVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create(
                "myshop-stock_manager-product_become_outofstock",
                "cancel"
            )
        )
        outOfStockVisible.setOutOfStockSheetVisible(false)
        // The inclusive pop removes the "inventory/{inventoryId}" entry itself as well as
        // everything above it.
        navController.popBackStack("inventory/{inventoryId}", inclusive = true)
    }
}
