/*
 * Turns a clip entry's clip data into one string, or null when no item carries text.
 */
package clipboard

import androidx.compose.ui.platform.ClipEntry

fun ClipEntry.getClipboardText(): String? {
    // The first pass only chooses between null and a joined string, so items that all lack text
    // give null, not "".
    var hasText = false
    for (index in 0 until clipData.itemCount) {
        hasText = hasText || clipData.getItemAt(index).text != null
    }
    return if (hasText) {
        // Join every item that carries text, one per line
        buildString {
            // Tracks whether text was already written, so items "a", none, "b" give "a\nb".
            var appended = false
            for (index in 0 until clipData.itemCount) {
                val text = clipData.getItemAt(index).text
                if (text != null) {
                    if (appended) {
                        append("\n")
                    }
                    append(text)
                    appended = true
                }
            }
        }
    } else {
        null
    }
}
