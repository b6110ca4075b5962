/*
 * Copies text to the clipboard on click, evaluating payload only when clicked so the latest text
 * is used.
 */
package dashboard.screen

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

internal class ClickAction(
    private val clipboard: ClipboardManager,
    private val payload: () -> AnnotatedString,
) : Function0<Unit> {
    override fun invoke() {
        clipboard.setText(payload())
    }
}
