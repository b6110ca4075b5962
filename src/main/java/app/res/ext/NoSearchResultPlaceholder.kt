/*
 * Renders the shared Placeholder component, centered, with the icon and text lambdas from
 * PlaceholderComposables.
 */
package app.res.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Placeholder

@Composable
internal fun NoSearchResultPlaceholder(modifier: Modifier = Modifier) {
    // The modifier is passed through unchanged, so callers set size and position.
    Placeholder(
        modifier = modifier,
        icon = PlaceholderComposables.placeholderIcon,
        text = PlaceholderComposables.placeholderText,
        arrangement = Arrangement.Center,
    )
}
