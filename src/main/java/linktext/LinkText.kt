package linktext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

private val linkPattern = Regex("""[a-zA-Z][a-zA-Z0-9+.-]*://\S+""")

/** Text whose links (scheme://...) are underlined and handed to [onLinkClick] when tapped. */
@Composable
fun LinkText(text: String, modifier: Modifier = Modifier, onLinkClick: (String) -> Unit) {
    // Keyed on text, so the regex reruns only when the text changes.
    val annotated = remember(text) {
        buildAnnotatedString {
            append(text)
            linkPattern.findAll(text).forEach {
                // range.last is inclusive but the end is exclusive, so a match at 4..12 is
                // annotated from 4 until 13.
                addStringAnnotation("link", it.value, it.range.first, it.range.last + 1)
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), it.range.first, it.range.last + 1)
            }
        }
    }
    // A tap off any link finds no annotation and does nothing.
    ClickableText(annotated, modifier, LocalTextStyle.current.copy(color = LocalContentColor.current)) { offset ->
        annotated.getStringAnnotations("link", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
    }
}
