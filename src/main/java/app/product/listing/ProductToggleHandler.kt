package app.product.listing

import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import product.listing.ProductListingViewModel

class ProductToggleHandler(private val viewModel: ProductListingViewModel) {

    /**
     * 상품의 토글 선택 여부가 변경되었을 때 실행되는 함수.
     *
     * @param product 변경된 상품 정보
     * @param isSelected 선택 여부 (true: 선택, false: 해제)
     */
    fun onProductToggle(product: ProductListingItem, isSelected: Boolean) {
        // productCache.z runs on every toggle, whatever isSelected is. selectInPlaceSearch runs
        // only for a selection made outside search mode.
        viewModel.productCache.z(product)
        if (!viewModel.searchMode.c() && isSelected) {
            viewModel.selectInPlaceSearch()
        }
    }
}
