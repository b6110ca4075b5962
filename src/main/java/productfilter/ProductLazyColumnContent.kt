/*
 * Makes three calls on d0.x_2 with p1. The first uses the "header" key and a ListItemHeader built
 * from the sorting and count values. The second uses paging's item count, keys from paging.itemKey
 * and a ProductItemRow over paging and items. The third uses
 * LazyProductListComposables.listFooter. Keys -1337900127 and -678929037 match the trace keys of
 * ListItemHeader and ProductItemRow.
 */
package productfilter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import product.listing.ui.IdentifiableIdMapper
import product.listing.ui.LazyProductListComposables

class ProductLazyColumnContent(
    private val paging: LazyPagingItems<ProductListingItem>,
    private val maxCount: Int,
    private val totalCount: Int,
    private val selectedCount: Int,
    private val option: BaseSortingOption,
    private val index: Int,
    private val onClick: () -> Unit,
    private val state: State<Boolean>,
    private val items: Function5<LazyItemScope, Int, ProductListingItem?, Composer, Int, Unit>
) : Function1<d0.x_2, Unit> {
    override fun invoke(p1: d0.x_2) {
        buildList(p1)
    }

    private fun buildList(p1: d0.x_2) {
        // The header is added only when paging.itemCount is non-zero, so an empty list gets no header.
        if (paging.itemCount != 0) {
            d0.x_2.d(
                p1, "header", null, l1.c_2.c(
                    -1337900127, true,
                    ListItemHeader(maxCount, totalCount, selectedCount, option, index, onClick, state)
                ), 2, null
            )
        }

        val ids = paging.itemCount
        val keyReader = IdentifiableIdMapper.INSTANCE
        // The row count comes from paging.itemCount, and the row keys are read through
        // IdentifiableIdMapper over paging.
        d0.x_2.b(
            p1, ids, paging.itemKey(keyReader), null, l1.c_2.c(
                -678929037, true, ProductItemRow(items, paging)
            ), 4, null
        )

        // This call has no condition, so the footer call still runs when paging.itemCount is 0 and
        // the header was left out.
        d0.x_2.d(p1, null, null, LazyProductListComposables.listFooter, 3, null)
    }
}
