package app.product.listing

import androidx.navigation.NavController
import app.route2.ProductRoute2
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import product.listing.ProductListingViewModel

class ProductDetailOpener(
    private val viewModel: ProductListingViewModel,
    private val navController: NavController,
) {

    /**
     * 상품을 추가한 뒤 [ProductRoute2.ShareRoute] 화면으로 이동하는 동작.
     *
     * @param product 선택된 상품 정보
     */
    fun onProductSelected(product: ProductListingItem) {
        // The product is passed to productCache.x before the share route is requested. Keep this
        // order.
        viewModel.productCache.x(product)
        navController.i0(ProductRoute2.ShareRoute.route)
    }
}
