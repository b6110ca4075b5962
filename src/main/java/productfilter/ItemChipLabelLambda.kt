/*
 * Wraps a FilterTag as row content: each call reads the tag's getFullName through the given
 * composer and passes it to z3_2.b, with trace events around it when tracing runs.
 */
package productfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.RowScope
import app.product.filter.FilterTag
import s0.z3_2

internal class ItemChipLabelLambda(private val labelProvider: FilterTag) : (RowScope, Composer, Int) -> Unit {
    fun content(tagScope: RowScope, composer: Composer, changed: Int) {
        // Skips only when changed masked by 81 is exactly 16 and composer.skipping is true; for
        // example, changed 16 while skipping skips, and changed 17 runs.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1660342445, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ItemChips.<anonymous>.<anonymous> (ProductFilterScreen.kt:343)")
            }
            z3_2.b(labelProvider.getFullName(composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Satisfies the function type by handing every argument unchanged to content.
     */
    override fun invoke(tagScope: RowScope, composer: Composer, changed: Int) {
        content(tagScope, composer, changed)
    }
}
