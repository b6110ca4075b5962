/*
 * Binds one product to the view model; invoking it calls selectInPlaceSearch first and then passes
 * the product to productCache.x, in that order.
 */
package app.product.listing

import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import product.listing.ProductListingViewModel

class SelectProductAction(
    private val viewModel: ProductListingViewModel,
    private val product: ProductListingItem,
) {

    /**
     * 상품을 선택하는 함수.
     */
    operator fun invoke() {
        viewModel.selectInPlaceSearch()
        viewModel.productCache.x(product)
    }
}
