/*
 * Shows the item's sku as a subtitle inside an AnimatedVisibility block, falling back to 30 spaces
 * when there is no item or no sku.
 */
package inventory.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.inventory2.InventoryItem
import app.ui.placeholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull

internal class ProductSubtitleText(
    private val loadingResult: State<Result<InventoryItem>>,
    private val visible: State<Boolean>
) {
    @Composable
    fun AnimatedVisibilityScope.drawSubtitle() {
        // Blank text gives the placeholder its width while the item is loading
        val productSubtitle = remember(loadingResult.getLoadedResult().dataOrNull) {
            loadingResult.getLoadedResult().dataOrNull?.sku
                ?: " ".repeat(30)
        }

        // Unlike ProductNameText, the placeholder here follows visible.isSubmitting rather than
        // the data. A loaded item with a null sku therefore shows blank text with no placeholder
        // unless that flag is set.
        Text(
            modifier = Modifier
                .placeholder(visible = visible.isSubmitting),
            text = productSubtitle
        )
    }
}
