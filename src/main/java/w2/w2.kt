package w2

import androidx.compose.ui.text.withStyle as uiWithStyle

// Compose ui-text's classes under the decompiled code's short names.
typealias t0_2 = androidx.compose.ui.text.TextStyle
typealias d_2 = androidx.compose.ui.text.AnnotatedString
typealias o0_2 = androidx.compose.ui.text.TextLayoutResult

/** AnnotatedString under the name that the dashboard's copied labels give it (the text put on the clipboard). */
typealias ClipboardPayload = androidx.compose.ui.text.AnnotatedString

typealias SpanStyle = androidx.compose.ui.text.SpanStyle

/** ui-text's buildAnnotatedString under this package's name. */
inline fun buildAnnotatedString(builder: androidx.compose.ui.text.AnnotatedString.Builder.() -> Unit) =
    androidx.compose.ui.text.buildAnnotatedString(builder)

/** ui-text's withStyle under this package's name. */
inline fun <R : Any> androidx.compose.ui.text.AnnotatedString.Builder.withStyle(style: SpanStyle, block: androidx.compose.ui.text.AnnotatedString.Builder.() -> R): R =
    uiWithStyle(style, block)

/** AnnotatedString's text, as the juristic form's decompiled labels read it (j()). */
fun androidx.compose.ui.text.AnnotatedString.j(): String = text

/** AnnotatedString's builder under this package's name, as the document slots' labels call it (AnnotatedString.Builder()). */
object AnnotatedString {
    fun Builder() = androidx.compose.ui.text.AnnotatedString.Builder()
}
