package app.clipboard

/** AnnotatedString under the name that the real-time shop performance's copied labels give it (the text put on the clipboard). */
typealias ClipboardPayload = androidx.compose.ui.text.AnnotatedString
