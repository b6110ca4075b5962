package productfilter

import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.data.product.ProductListingItem

class ProductRetryAction(
    private val paging: LazyPagingItems<ProductListingItem>
) : Function0<Unit> {
    /**
     * Each invocation calls paging.refresh() once and changes nothing else here.
     */
    override fun invoke() {
        paging.refresh()
    }
}
