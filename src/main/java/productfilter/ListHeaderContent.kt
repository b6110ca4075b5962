/*
 * Draws the list header row: a leading heading made from a SortingOptionLabel inside a
 * SortingOptionClickAction wrapping onClick, and a trailing label showing either a selected-of-max
 * count or the total count. ListItemHeader builds it from the same seven values, and the heading
 * lambda's key, 1990006149, matches SortingOptionLabel's trace key. The flags for p1 are shifted
 * into the positions each call expects.
 */
package productfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.model.BaseSortingOption
import app.promotion2.ListHeaderContentScope
import product.listing.ui.LazyProductListComposables
import app.product.di.TextIds
import app.product.di.ThemeIds

class ListHeaderContent(
    private val maxCount: Int,
    private val totalCount: Int,
    private val selectedCount: Int,
    private val option: BaseSortingOption,
    private val index: Int,
    private val onClick: () -> Unit,
    private val state: State<Boolean>
) : Function3<ListHeaderContentScope, Composer, Int, Unit> {
    override fun invoke(p1: ListHeaderContentScope, p2: Composer, p3: Int) {
        drawHeader(p1, p2, p3)
    }

    private fun drawHeader(p1: ListHeaderContentScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            // When bits 1-3 of changed are clear, they are filled with 4 or 2 from composer.changed(p1)
            // before the skip test.
            dirty = dirty or if (composer.changed(p1)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    51538739, dirty, -1,
                    "com.example.shop.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:242)"
                )
            }
            val companion = Modifier
            val headingModifier = RowScope.b(p1, companion, 1.0f, false, 2, null)
            // The flags for p1 in bits 1-3 move up 12 places. For example, flags of 4 become 4 shl
            // 12 = 0x4000, which lies inside the 0xe000 mask, and this is then OR-ed with 0x36.
            p1.LeadingHeading(
                LazyProductListComposables.headingIcon,
                l1.c_2.e(1990006149, true, SortingOptionLabel(option, index), composer, 54),
                SortingOptionClickAction(onClick), headingModifier, composer,
                ((dirty shl 12) and 0xe000) or 0x36, 0
            )
            val labelModifier = RowScope.b(p1, companion, 1.0f, false, 2, null)
            val label: String
            // "selected of max" only applies when a selection limit is set
            if (state.value && maxCount != Int.MAX_VALUE) {
                // Each branch opens its own replace group with a different key, so the composer
                // keeps the two label paths apart when the condition flips.
                composer.startReplaceGroup(1036536422)
                // Example: with state true, maxCount 5 and selectedCount 2,
                // TextIds.selectedCountFormat is formatted with (2, 5). With maxCount equal to
                // Int.MAX_VALUE, the else branch uses totalCount instead.
                label = s2.i_2.d(TextIds.selectedCountFormat, arrayOf<Any>(selectedCount, maxCount), composer, 64)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1036536056)
                label = s2.i_2.a(ThemeIds.productCount, totalCount, arrayOf<Any>(totalCount), composer, 512)
                composer.endReplaceGroup()
            }
            // Here bits 1-3 shift up 9 places, so 4 becomes 0x800, which lies inside the 0x1c00
            // mask.
            p1.TrailingLabel(label, labelModifier, null, composer, (dirty shl 9) and 0x1c00, 4)
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
