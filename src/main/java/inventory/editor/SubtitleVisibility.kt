/*
 * Animates the subtitle in and out within a ColumnScope. It is shown while visible.isSubmitting is
 * true or the loaded item has a sku, and the content is drawn by ProductSubtitleText.
 */
package inventory.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.inventory2.InventoryItem
import com.linecorp.renvizo.core.common.result.Result

internal class SubtitleVisibility(
    private val scope: ColumnScope,
    private val loadingResult: State<Result<InventoryItem>>,
    private val visible: State<Boolean>
) {
    @Composable
    fun drawSubtitleVisibility() {
        val loadedResult = loadingResult.getLoadedResult()
        // derivedStateOf re-runs HasSubtitleCheck when the state it reads changes. The remember
        // key also rebuilds the derived state whenever the loaded result value differs.
        val hasSubtitle by remember(loadedResult) {
            derivedStateOf(HasSubtitleCheck(loadingResult = loadingResult))
        }

        // with(scope) puts the ColumnScope receiver in reach, so the column-specific
        // AnimatedVisibility overload is chosen.
        with(scope) {
            AnimatedVisibility(visible = visible.isSubmitting || hasSubtitle) {
                with(ProductSubtitleText(loadingResult = loadingResult, visible = visible)) {
                    drawSubtitle()
                }
            }
        }
    }
}
