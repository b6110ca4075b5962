/*
 * Builds an annotated copy of the text in which each case-insensitive occurrence of the substring
 * gets a span style, the highlight color by default.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.ui.AppColors
import app.ui.indicesOf

@Composable
fun rememberHighlightSubStringText(
    text: String,
    subString: String,
    style: SpanStyle = SpanStyle(color = AppColors.highlightColor),
): State<AnnotatedString> = remember(subString, text) {
    // An empty substring produces no ranges, so the text comes back unstyled.
    val subStringIndexList = if (subString.isNotEmpty()) {
        // Each match start becomes a start-to-end pair, so "ab" found at 3 gives the range 3 to 5.
        text.indicesOf(subString, ignoreCase = true)
            .map { it to it + subString.length }
    } else {
        listOf()
    }

    derivedStateOf {
        buildAnnotatedString {
            append(text)
            subStringIndexList.forEach { (start, end) ->
                addStyle(style, start, end)
            }
        }
    }
}
