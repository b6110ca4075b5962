/*
 * Builds a handler that, on each call, invokes copyValue and puts the result on the clipboard.
 */
package dashboard.screen

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

internal fun platformValueSetter(
    clipboard: ClipboardManager,
    copyValue: () -> AnnotatedString,
): () -> Unit =
    {
        clipboard.setText(copyValue())
    }
