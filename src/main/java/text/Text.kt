package text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** Material Text(String) under this package's name, in the decompiled form the session dialogs call. */
object Text {
    fun show(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = s0.z3_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

// Compose ui's annotated text types under this package's names.

typealias SpanStyle = androidx.compose.ui.text.SpanStyle

/** AnnotatedString under the name that the labels give it: its builder. */
object ClipboardPayload {
    fun Builder() = androidx.compose.ui.text.AnnotatedString.Builder()
}

typealias Placeholder = androidx.compose.ui.text.Placeholder

object PlaceholderAlignment {
    val iconAlignment = androidx.compose.ui.text.PlaceholderVerticalAlign.Center
}
