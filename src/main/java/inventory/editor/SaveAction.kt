/*
 * Wraps the save step as a plain function object: it logs a save product event carrying the loaded
 * product's id text, and only after that calls onSave.
 */
package inventory.editor

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import app.inventory2.InventoryItem
import app.analytics.AnalyticsTracker

internal class SaveAction(
    private val analytics: AnalyticsTracker,
    private val onSave: () -> Unit,
    private val productResult: State<Result<InventoryItem>>,
) : () -> Unit {
    override fun invoke() {
        analytics.logProductEvent(
            action = "save",
            "productId" to productResult.getLoadedResult().getProductIdText(),
        )
        onSave()
    }
}
