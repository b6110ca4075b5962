/*
 * Click handler that puts the given text on the clipboard as an AnnotatedString through the
 * Compose ClipboardManager; the text is fixed when the action is built.
 */
package app.coupon.detail

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

internal class ShowMessageAction(
    private val clipboardManager: ClipboardManager,
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        clipboardManager.setText(AnnotatedString(text))
    }
}
