package productfilter

import com.linecorp.renvizo.core.model.data.product.ProductListingItem

class ProductRetryAction(
    private val paging: o5.b_2<ProductListingItem>
) : Function0<Unit> {
    /**
     * Each invocation calls paging.k() once and changes nothing else here.
     */
    override fun invoke() {
        paging.k()
    }
}
