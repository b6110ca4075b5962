package w2

// Compose ui-text's classes under the decompiled code's short names.
typealias t0_2 = androidx.compose.ui.text.TextStyle
typealias d_2 = androidx.compose.ui.text.AnnotatedString
typealias o0_2 = androidx.compose.ui.text.TextLayoutResult

/** AnnotatedString under the name that the dashboard's copied labels give it (the text put on the clipboard). */
typealias ClipboardPayload = androidx.compose.ui.text.AnnotatedString
