/*
 * Wraps the button's RowScope so content keeps weight and alignment modifiers, and adds fixed 8dp
 * spacing and 16dp sizing helpers for a leading icon.
 */
package app.res.ext

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RecentSearchCtaButtonScope(rowScope: RowScope) : RowScope by rowScope {

    @Composable
    fun LeadingIconSpacer() {
        Spacer(Modifier.width(iconSpacing))
    }

    /**
     * Works as an extension inside the scope, for example Icon(modifier =
     * Modifier.leadingIconSize()).
     */
    fun Modifier.leadingIconSize(): Modifier = size(iconSize)

    companion object {
        private val iconSpacing = 8.dp
        private val iconSize = 16.dp
    }
}
