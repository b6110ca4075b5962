/*
 * Exposes pagingItems.retry as a () -> Unit, so it can serve as a plain retry callback.
 */
package productselection

import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product

class RetryAction(
    private val pagingItems: LazyPagingItems<Product>
) : () -> Unit {
    override fun invoke(): Unit =
        pagingItems.retry()
}
