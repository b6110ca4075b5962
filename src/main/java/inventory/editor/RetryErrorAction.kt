package inventory.editor

import inventory.editor2.InventoryEditorViewModel

internal class RetryErrorAction(
    private val viewModel: InventoryEditorViewModel
) : () -> Unit {
    /**
     * Each call reloads the item through the view model. Unlike the timeout retry, it sends no tracking event
     * and resets no inputs.
     */
    override fun invoke() {
        viewModel.inventoryItem.refresh()
    }
}
