/*
 * Shows the loaded item's product name, falling back to a 40-space string under a placeholder
 * while no item is available.
 */
package inventory.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.inventory2.InventoryItem
import app.ui.placeholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull

internal class ProductNameText(
    private val loadingResult: State<Result<InventoryItem>>,
) {
    @Composable
    fun drawProductName() {
        val item = loadingResult.getLoadedResult().dataOrNull
        // Blank text gives the placeholder its width while the item is loading
        val productName = remember(item) {
            loadingResult.getLoadedResult().dataOrNull?.productName
                ?: " ".repeat(40)
        }
        // The placeholder is visible exactly while dataOrNull is null, the same condition that
        // selects the blank fallback text.
        Text(
            modifier = Modifier
                .placeholder(visible = loadingResult.getLoadedResult().dataOrNull == null),
            text = productName,
        )
    }
}
