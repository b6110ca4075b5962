/*
 * Toggles the tapped item in the product cache and then navigates to the share route.
 */
package app.product.listing

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlin.jvm.internal.Lambda
import product.listing.ProductListingViewModel

/**
 * 商品をキャッシュに反映し、共有画面へ遷移する。
 */
internal class ProductDetailHandler(
    private val viewModel: ProductListingViewModel,
    private val navController: NavController
) : Lambda<Unit>(1), Function1<ProductListingItem, Unit> {

    fun onProductDetail(product: ProductListingItem) {
        // The toggle runs before navigate, so the cache change is already made when the share
        // route is pushed.
        viewModel.productCache.toggle(product)
        navController.navigate(ProductRoute2.ShareRoute.createRoute())
    }

    override fun invoke(p1: ProductListingItem) {
        onProductDetail(p1)
    }
}
