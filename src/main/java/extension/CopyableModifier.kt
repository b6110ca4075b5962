package extension

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString

/** A tap copies the text that [onCopy] gives at that moment to the clipboard. */
fun Modifier.copyable(onCopy: () -> AnnotatedString): Modifier = composed {
    val clipboard = LocalClipboardManager.current
    clickable { clipboard.setText(onCopy()) }
}
