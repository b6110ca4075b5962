package app.shippingmethod.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.model.Place
import highlight.rememberHighlightSubStringText
import app.res.ext.LinesRowScope

/**
 * Content of a single location search result: the place address with the
 * search query highlighted. The number of rendered lines is reported back
 * to the enclosing search item.
 */
fun SearchResultItemContent(
    place: Place,
    searchQuery: TextFieldValue,
): @Composable LinesRowScope.() -> Unit = {
    val subString by rememberHighlightSubStringText(place.address, searchQuery.text)

    Text(
        text = subString,
        onTextLayout = { setLinesOfText(it.lineCount) },
    )
}
