package highlight

import androidx.compose.runtime.Composable

/** A text with the searched part marked (app.ui's), under the package the location search results import it from. */
@Composable
fun rememberHighlightSubStringText(text: String, subString: String) = app.ui.rememberHighlightSubStringText(text, subString)
