package productfilter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.data.product.ProductListingItem

class ProductItemRow(
    private val items: Function5<LazyItemScope, Int, ProductListingItem?, Composer, Int, Unit>,
    private val paging: LazyPagingItems<ProductListingItem>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        drawRow(p1, p2, p3, p4)
    }

    private fun drawRow(p1: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // Bits 1-3 carry the flags for p1. When the caller leaves them clear, they come from
        // composer.changed(p1).
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(p1)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 4-6 carry the flags for index. When they are clear, they are set to 32 or 16 from
        // composer.changed(index).
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.traceEventStart(
                    -678929037, dirty, -1,
                    "com.example.shop.feature.product.compose.component.listing.CoreProductLazyList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyProductList.kt:283)"
                )
            }
            // paging[index] may return null, which the items callback must accept. Only the p1
            // and index flag bits are forwarded.
            items(p1, index, paging[index], composer, (dirty and 0xe) or (dirty and 0x70))
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
