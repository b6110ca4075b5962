/*
 * Wraps a RowScope, forwarding its modifiers, and lets row content write a line count into shared
 * state.
 */
package app.res.ext

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class LinesRowScope(private val rowScope: RowScope, private val linesOfText: MutableState<Int>) :
    RowScope by rowScope {

    override fun Modifier.align(alignment: Alignment.Vertical): Modifier = with(rowScope) {
        align(alignment)
    }

    /**
     * RecentSearchItem reads this value to pick the row's vertical alignment.
     */
    fun setLinesOfText(value: Int) {
        linesOfText.value = value
    }
}
