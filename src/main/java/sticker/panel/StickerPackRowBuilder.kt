/*
 * Fills the lazy row with one leading tab, then ten placeholder spacers while the result is
 * loading, then one item per package when the result carries data.
 */
package sticker.panel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import kotlinx.coroutines.CoroutineScope

internal class StickerPackRowBuilder(
    private val result: Result<List<StickerPackage>>,
    private val gridState: PagerState,
    private val scope: CoroutineScope,
    private val selectedIndex: Int,
    private val pagerState: MutableState<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // This tab is always added first, which is why package items use index + 1 as their tab
        // position.
        lazyListScope.item(null) {
            StickerTabItem(pagerState = gridState, scope = scope)
        }
        if (result.isLoading()) {
            for (placeholderIndex in 0 until 10) {
                lazyListScope.item(null) {
                    StickerTabSpacer(index = placeholderIndex)
                }
            }
        }
        // Packages get no explicit key. Their content type comes from StickerPackItemLookup and
        // their rendering from StickerPackItemContent, and both work over the same list.
        result.dataOrNull()?.let { items ->
            lazyListScope.items(
                count = items.size,
                key = null,
                contentType = StickerPackItemLookup(items),
                itemContent = StickerPackItemContent(items, selectedIndex, scope, pagerState, gridState),
            )
        }
    }
}
