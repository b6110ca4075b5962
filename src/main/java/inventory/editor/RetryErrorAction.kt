/*
 * Click handler that asks the view model's loader to retry loading the item.
 */
package inventory.editor

import inventory.editor2.InventoryEditorViewModel

internal class RetryErrorAction(
    private val viewModel: InventoryEditorViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loader.retry()
    }
}
