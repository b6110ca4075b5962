/*
 * Composable wrapper that renders the given content inside a PopupTooltipContent each time it is
 * invoked.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composable
import app.ui.component.PopupTooltipContent

class TableInteractionHintPopupContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PopupTooltipContent { content() }
    }
}
