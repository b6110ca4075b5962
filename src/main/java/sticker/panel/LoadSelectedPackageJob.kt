/*
 * Reports the package on the selected pager page through onSelected, but only while the panel is
 * expanded.
 */
package sticker.panel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull

internal fun loadSelectedPackageJob(
    packageResult: Result<StickerPackage>,
    packagesResult: Result<List<StickerPackage>>,
    expanded: MutableState<Boolean>,
    selectedIndex: MutableIntState,
    onSelected: (StickerPackage) -> Unit
) {
    // While collapsed nothing is reported, whatever the selected index.
    if (expanded.value) {
        if (selectedIndex.intValue == 0) {
            // 第 0 页对应 packageResult，其余页对应 packagesResult 中下标减一的贴图包
            valueOrNull(packageResult)?.let { onSelected(it) }
        } else {
            // Example: selected index 3 maps to packagesResult element 2. A result with no value
            // skips the callback, and an index past the list end throws.
            valueOrNull(packagesResult)?.let { onSelected(it[selectedIndex.intValue - 1]) }
        }
    }
}
