/*
 * Handles a tap on a listing item by branching on search mode. While search mode is enabled, the
 * item is added to the product cache and nothing navigates. Otherwise the app navigates to that
 * item's detail route, with NavigatePopInclusiveSecond as the navigation options.
 */
package app.product.listing

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlin.jvm.internal.Lambda
import product.listing.ProductListingViewModel

/**
 * 商品クリック時、検索モードならキャッシュに反映し、それ以外は詳細画面へ遷移する。
 */
internal class ProductClickHandler(
    private val viewModel: ProductListingViewModel,
    private val navController: NavController
) : Lambda<Unit>(1), Function1<ProductListingItem, Unit> {

    fun onProductClick(product: ProductListingItem) {
        if (viewModel.searchMode.isEnabled()) {
            viewModel.productCache.add(product)
        } else {
            // Only the item's id goes into the route; no other field of the item is carried to the
            // detail screen.
            navController.navigate(ProductRoute.ProductDetailRoute(product.id).createRoute(), NavigatePopInclusiveSecond)

        }
    }

    override fun invoke(p1: ProductListingItem) {
        onProductClick(p1)
    }
}
