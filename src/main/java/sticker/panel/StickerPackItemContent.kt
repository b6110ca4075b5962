/*
 * Item content for each sticker package in a lazy row, drawn as a tab entry. Tab positions are
 * shifted by one from the package list, so each package's click action, selected check and end
 * padding all use index + 1. Clicking a tab stores that position in the shared mutable state and
 * animates the pager to the same page.
 */
package sticker.panel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class StickerPackItemContent(
    private val items: List<StickerPackage>,
    private val selectedIndex: Int,
    private val scope: CoroutineScope,
    private val pagerState: MutableState<Int>,
    private val gridState: PagerState,
) : (
    LazyItemScope,
    Int,
    Composer,
    Int,
) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Builds a mask from the incoming flags and asks the composer whether the item scope or
        // the index changed only when the caller left those bits unset.
        var mask = changed
        if (changed and 6 == 0) {
            mask = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if (changed and 48 == 0) {
            mask = mask or if (composer.changed(index)) 32 else 16
        }
        // Recomposes unless the mask shows that neither input changed and the composer allows
        // skipping, in which case the previous output is kept.
        if (mask and 147 != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    mask,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)",
                )
            }
            val stickerPack = items[index]
            composer.startReplaceableGroup(-751566400)
            // The offset of one matches the extra tab that the row builder adds first, so package
            // 0 becomes position 1 and package 2 becomes position 3.
            val clickIndex = index + 1
            val onClick = SelectStickerPackAction(scope, gridState, pagerState, clickIndex)
            val isSelected = clickIndex == pagerState.value
            StickerPanelComposables.StickerTabItemEntry(
                modifier = with(itemScope) {
                    // Every tab gets 12 dp of end padding except where clickIndex equals
                    // selectedIndex - 1. For example, with selectedIndex 5 the package at index 3
                    // gets none.
                    Modifier.padding(
                        end = (if (clickIndex != selectedIndex - 1) 12 else 0).dp,
                    ).animateItemPlacement()
                },
                selected = isSelected,
                onClick = onClick,
                content = rememberComposableLambda(
                    774485525,
                    true,
                    StickerPackTabContent(stickerPack, onClick, itemScope),
                    composer,
                    54,
                ),
                composer = composer,
                changed = 3072,
                defaults = 0,
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
