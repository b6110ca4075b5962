/*
 * Expands the panel once and moves the pager to the page of the requested package. It waits until
 * both results hold values, and page 0 is reserved for packageResult.
 */
package sticker.panel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull

internal suspend fun scrollToSelectedPackageJob(
    selectedPackageId: String?,
    packageResult: Result<StickerPackage>,
    packagesResult: Result<List<StickerPackage>>,
    pagerState: PagerState,
    expanded: MutableState<Boolean>
) {
    if (selectedPackageId == null) return

    // Runs only while collapsed, and expanded is set to true below, so later calls do not scroll
    // again.
    if (!expanded.value) {
        val sp = valueOrNull(packageResult) ?: return
        val packages = valueOrNull(packagesResult) ?: return

        expanded.value = true

        var index = 0
        if (sp.packageId != selectedPackageId) {
            // 第 0 页是单独的贴图包，列表从第 1 页开始；找不到时退回到列表第一项
            val rawIdx = packages.indexOfFirst { it.packageId == selectedPackageId }
            // Example: an id at list position 2 gives page 3. A missing id gives -1, which becomes
            // 0 and then page 1.
            index = rawIdx.let { if (it < 0) 0 else it } + 1
        }

        // Clamps to the real page count, so page 3 with only two pages becomes page 1.
        index = index.coerceIn(0, pagerState.pageCount - 1)

        pagerState.scrollToPage(index)
    }
}
