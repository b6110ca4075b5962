package s0

import androidx.compose.runtime.Composable

/** Material's Text with only its text, under the short name the dialogs' slots call. */
@Composable
fun b(text: String) = androidx.compose.material.Text(text)

/** The same with a style, as the maintenance modal's button label calls it. */
@Composable
fun b(text: String, style: androidx.compose.ui.text.TextStyle) = androidx.compose.material.Text(text, style = style)

/** Material's Text of an annotated string with its inline content, as the top-selling table's column headers call it. */
@Composable
fun c(text: androidx.compose.ui.text.AnnotatedString, inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>) =
    androidx.compose.material.Text(text, inlineContent = inlineContent)
