/*
 * Handles confirm on the out-of-stock sheet. It logs a confirm event when a tracker is present,
 * runs the supplied onConfirm callback, then passes false to setOutOfStockSheetVisible.
 */
package inventory.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState

internal class ConfirmOutOfStockListener(
    private val tracker: AnalyticsTracker?,
    private val onConfirm: () -> Unit,
    private val outOfStockVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create(
                "myshop-stock_manager-product_become_outofstock",
                "confirm"
            )
        )
        // The callback runs before the sheet flag is written, so it still sees the flag's previous
        // value.
        onConfirm.invoke()
        outOfStockVisible.setOutOfStockSheetVisible(false)
    }
}
