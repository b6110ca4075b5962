/*
 * Click action that writes its label and value to the Compose clipboard as one "label: value"
 * text.
 */
package app.coupon.detail

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

private class CopyFallbackAction(
    private val clipboard: ClipboardManager,
    private val label: String,
    private val value: String,
) : () -> Unit {

    override fun invoke() {
        clipboard.setText(AnnotatedString("$label: $value"))
    }
}
