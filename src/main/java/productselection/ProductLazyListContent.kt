/*
 * Builds the rows of a lazy product list: a quantity header, one selectable row per paging slot,
 * and a loading footer while the next page is fetched. Each row gets a new ProductListItem that
 * shares the same selection list, onChange callback and analytics tracker, so selection edits from
 * any row go back through the one callback.
 */
package productselection

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product

class ProductLazyListContent(
    private val pagingItems: LazyPagingItems<Product>,
    private val context: Context,
    private val count: State<Int>,
    private val list: List<Product>,
    private val onChange: (List<Product?>) -> Unit,
    private val analytics: AnalyticsTracker?
) {
    operator fun LazyListScope.invoke() {
        item {
            QuantityTextItem(
                context,
                count
            )
        }

        // Rows are keyed by product id, so a row's remembered state follows its product rather
        // than its position when pages shift.
        items(
            count = pagingItems.itemCount,
            key = pagingItems.itemKey { it.id }
        ) { index ->
            with(
                ProductListItem(
                    pagingItems = pagingItems,
                    list = list,
                    onChange = onChange,
                    analytics = analytics
                )
            ) {
                invoke(index)
            }
        }

        // The footer shows only while append is Loading, and an append error adds no row here.
        if (pagingItems.loadState.append is LoadState.Loading) {
            item {
                AppendLoadingItem()
            }
        }
    }
}
