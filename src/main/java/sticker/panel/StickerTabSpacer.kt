/*
 * Fills a tab slot with a loading placeholder, spaced like the real tabs.
 */
package sticker.panel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.StickerTabSpacer(index: Int) {
    // Index 9 gets no end padding, and every other index keeps a 12 dp gap.
    StickerTabLoadingIndicatorEntry(
        modifier = Modifier.padding(end = if (index != 9) 12.dp else 0.dp)
    )
}
