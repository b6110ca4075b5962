/*
 * Handles try-again after a product info timeout. It logs the event when a tracker is present,
 * passes false to setMismatchSheetVisible, and asks the loader to retry. It then writes fresh
 * ListingScreenState instances into the absolute draft and into both the increase and decrease
 * inputs.
 */
package inventory.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import app.listing.ListingScreenState
import inventory.editor2.InventoryEditorViewModel

internal class RetryTimeoutListener(
    private val tracker: AnalyticsTracker?,
    private val viewModel: InventoryEditorViewModel,
    private val mismatchVisible: MutableState<Boolean>,
    private val absoluteDraft: MutableState<ListingScreenState>,
    private val increaseInput: MutableState<ListingScreenState>,
    private val decreaseInput: MutableState<ListingScreenState>
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create(
                name = "myshop-stock_manager-product_info_timeout",
                type = "try_again"
            )
        )
        mismatchVisible.setMismatchSheetVisible(false)
        viewModel.loader.retry()
        // New default states replace whatever was entered before the timeout, so the reloaded item
        // starts from default inputs.
        absoluteDraft.setAbsoluteDraft(ListingScreenState())
        increaseInput.setIncreaseInputValue(ListingScreenState())
        decreaseInput.setDecreaseInputValue(ListingScreenState())
    }
}
