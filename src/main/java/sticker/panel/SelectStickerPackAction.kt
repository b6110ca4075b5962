/*
 * Click callback that marks the index as selected at once, then launches an animated pager scroll
 * to that page in the given scope.
 */
package sticker.panel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectStickerPackAction(
    private val scope: CoroutineScope,
    private val gridState: PagerState,
    private val pagerState: MutableState<Int>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        pagerState.value = index
        scope.launch { scrollToSticker(gridState, index) }
    }
}
