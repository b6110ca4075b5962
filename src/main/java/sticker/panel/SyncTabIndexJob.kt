/*
 * Copies the pager's current page into selectedIndex, the value loadSelectedPackageJob reads to
 * choose a package.
 */
package sticker.panel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

internal fun syncTabIndexJob(
    pagerState: PagerState,
    selectedIndex: MutableIntState
) {
    selectedIndex.intValue = pagerState.currentPage
}
