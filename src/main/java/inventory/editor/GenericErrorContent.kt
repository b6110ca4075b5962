/*
 * Draws the refresh button inside a generic error placeholder. The button is enabled only when the
 * loaded result is not Loading, and a click asks the view model's loader to retry through
 * RetryErrorAction.
 */
package inventory.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.component.GenericErrorPlaceholderScope
import app.inventory2.InventoryItem
import com.linecorp.renvizo.core.common.result.Result
import inventory.editor2.InventoryEditorViewModel

internal class GenericErrorContent(
    private val viewModel: InventoryEditorViewModel,
    private val loadingResult: State<Result<InventoryItem>>
) {
    @Composable
    fun GenericErrorPlaceholderScope.drawErrorPlaceholder() {
        val canBeRetried = loadingResult.getLoadedResult() !is Result.Loading

        // Keying remember on viewModel keeps one RetryErrorAction instance across recompositions,
        // so onClick stays the same object.
        refreshButton(enabled = canBeRetried, onClick = remember(viewModel) {
            RetryErrorAction(viewModel)
        })
    }
}
