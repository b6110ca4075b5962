/*
 * Draws the search field's two trailing icon buttons, a close icon and a search icon; each only
 * passes its tap to the caller's onClick.
 */
package app.ui.component

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

/** The search field's trailing buttons: clear the query, or search for it. */
object SearchToolbarScope {
    /**
     * The button clears nothing itself, so the caller's onClick must empty the query.
     */
    @Composable
    fun ClearButton(onClick: () -> Unit) = IconButton(onClick = onClick) { Icon(Icons.Filled.Close, contentDescription = "Clear") }

    /**
     * Starting the search is likewise left to onClick.
     */
    @Composable
    fun SearchButton(onClick: () -> Unit) = IconButton(onClick = onClick) { Icon(Icons.Filled.Search, contentDescription = "Search") }
}
