/*
 * Suspends until the pager finishes its animated scroll to the given page.
 */
package sticker.panel

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToSticker(state: PagerState, index: Int) {
    state.animateScrollToPage(index)
}
