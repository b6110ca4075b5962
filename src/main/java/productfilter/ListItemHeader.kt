/*
 * Draws the header item for ProductLazyColumnContent, which registers it under key -1337900127. It
 * calls ListHeaderKt.ListHeader with a modifier built from k3.h_2.g(8f), the value false, and a
 * lambda holding a ListHeaderContent. That lambda's key, 51538739, matches ListHeaderContent's
 * trace key.
 */
package productfilter

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.model.BaseSortingOption
import app.promotion2.ListHeaderKt

class ListItemHeader(
    private val maxCount: Int,
    private val totalCount: Int,
    private val selectedCount: Int,
    private val option: BaseSortingOption,
    private val index: Int,
    private val onClick: () -> Unit,
    private val state: State<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        drawItem(p1, p2, p3)
    }

    private fun drawItem(p1: LazyItemScope, composer: Composer, changed: Int) {
        // With the 0x51 mask, the first branch needs changed bits equal to 16 and composer.skipping
        // true; otherwise the header is drawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    -1337900127, changed, -1,
                    "com.example.shop.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:238)"
                )
            }
            // A new ListHeaderContent gets all seven constructor values on each draw. state is
            // passed as the State object itself, so its value is read later, inside
            // ListHeaderContent.
            ListHeaderKt.ListHeader(
                d0_2.m(Modifier, 0.0f, 0.0f, 0.0f, k3.h_2.g(8f), 7, null), false,
                l1.c_2.e(
                    51538739, true,
                    ListHeaderContent(maxCount, totalCount, selectedCount, option, index, onClick, state),
                    composer, 54
                ),
                composer, 438, 0
            )
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
