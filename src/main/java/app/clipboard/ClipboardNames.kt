package app.clipboard

/** AnnotatedString under the name that the real-time shop performance's copied labels give it (the text put on the clipboard). */
typealias ClipboardPayload = androidx.compose.ui.text.AnnotatedString

/** An image picked to send, as the chat's input keeps it until the send: its content URI. */
typealias ImageClipboardData = android.net.Uri
