/*
 * Decides what a product tap does from the view model's searchMode: when searchMode.c() is true
 * the product is handed to productCache.z and no navigation happens. Otherwise the detail route
 * for the product's id goes to navController.g0, with PopBackStackAction::popBackStack as the
 * options builder.
 */
package app.product.listing

import androidx.navigation.NavController
import app.route2.ProductRoute
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import product.listing.ProductListingViewModel

class ProductClickHandler(
    private val viewModel: ProductListingViewModel,
    private val navController: NavController,
) {

    /**
     * 상품 클릭 시 실행되는 동작.
     *
     * @param product 클릭된 상품 정보
     */
    fun onProductClick(product: ProductListingItem) {
        if (viewModel.searchMode.c()) {
            viewModel.productCache.z(product)
        } else {
            navController.g0(ProductRoute.ProductDetailRoute(product.id).route, PopBackStackAction::popBackStack)
        }
    }
}
