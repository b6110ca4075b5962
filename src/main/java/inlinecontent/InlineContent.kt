package inlinecontent

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import ui.form.invokeSlot
import androidx.compose.foundation.text.appendInlineContent as appendInline

// Compose foundation's inline text content under the names the decompiled labels call.

/** An inline content entry whose content is a composable lambda instance taking the entry's alternate text. */
fun InlineContent(placeholder: Placeholder, content: Any): InlineTextContent =
    InlineTextContent(placeholder) { text -> invokeSlot(content, text, currentComposer) }

fun AnnotatedString.Builder.appendInlineContent(id: String) = appendInline(id)
