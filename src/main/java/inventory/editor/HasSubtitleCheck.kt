/*
 * Reports true only when the loaded result is a Success whose item has a non-null sku;
 * SubtitleVisibility wraps it in derivedStateOf.
 */
package inventory.editor

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import app.inventory2.InventoryItem

internal class HasSubtitleCheck(
    private val loadingResult: State<Result<InventoryItem>>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // A Loading, failed, or sku-less result all give false.
        return loadingResult.getLoadedResult() is Result.Success
                && loadingResult.getLoadedResult().dataOrNull?.sku != null
    }
}
