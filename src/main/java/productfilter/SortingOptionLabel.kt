/*
 * Draws the sorting option's full name as the heading content for ListHeaderContent. It passes the
 * result of option.getFullName to s0.z3_2.b, with every other argument fixed.
 */
package productfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.model.BaseSortingOption

class SortingOptionLabel(
    private val option: BaseSortingOption<*>,
    private val index: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        drawLabel(p1, p2, p3)
    }

    private fun drawLabel(p1: RowScope, composer: Composer, changed: Int) {
        // With a skipping composer, changed 16 skips; changed 0 or 17 masks to 0 or 17, and the
        // name is drawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    1990006149, changed, -1,
                    "com.example.shop.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:248)"
                )
            }
            // The name is fetched through the composer on every draw rather than kept in a field,
            // so it always reflects the option this label was built with.
            s0.z3_2.b(
                option.getFullName(composer, (index shr 9) and 8), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                h3.t_2.a.b(), false, 1, 0, null, null, composer, 0, 3120, 120830
            )
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
