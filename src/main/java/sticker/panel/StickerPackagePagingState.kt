/*
 * Picks the sticker package for each pager page and holds page 0's recent package fixed while
 * pagerState.v() is 0; reset and onPageChanged bump a counter and fire a trigger so page 0 then
 * reads the caller's current recent package.
 */
package sticker.panel

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import androidx.compose.foundation.pager.PagerState

internal class StickerPackagePagingState(
    private val pagerState: PagerState,
) {

    /**
     * With neverEqualPolicy, each write of Unit counts as a change, so composition that read it
     * through readRefresh is invalidated.
     */
    private val refreshTrigger: MutableState<Unit> = mutableStateOf(
        value = Unit,
        policy = neverEqualPolicy()
    )

    private var refreshCount = 0

    private fun readRefresh() {
        refreshTrigger.value
    }

    // Index 0 is the recent package; other indices map into otherPackages.
    @Composable
    fun getStickerPackage(index: Int, recentPackage: StickerPackage, otherPackages: List<StickerPackage>): StickerPackage {
        if (index == 0) {
            if (pagerState.v() == 0) {
                readRefresh()
                val refreshKey = refreshCount
                // Keyed on refreshCount: while the count stays 0, the first recentPackage is kept;
                // after a bump to 1, the next call stores the one passed then.
                return remember(refreshKey) { recentPackage }
            }
        } else return otherPackages[index - 1]
        return recentPackage
    }

    /** The panel dismissed (`DismissPanelAction`): the recent package is read afresh when it shows again. */
    fun reset() {
        refreshCount++
        refreshTrigger.value = Unit
    }

    @SuppressLint("ComposableNaming")
    fun onPageChanged() {
        if (pagerState.v() != 0) {
            refreshCount++
            refreshTrigger.value = Unit
        }
    }
}
