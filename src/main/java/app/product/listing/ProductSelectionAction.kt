/*
 * A zero-argument callback bound to a single product: it first calls selectInPlaceSearch on the
 * view model, then toggles that product in the product cache.
 */
package app.product.listing

import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlin.jvm.internal.Lambda
import product.listing.ProductListingViewModel

/**
 * 選択状態に切り替えて商品をキャッシュに反映する。
 */
internal class ProductSelectionAction(
    private val viewModel: ProductListingViewModel,
    private val product: ProductListingItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.selectInPlaceSearch()
        viewModel.productCache.toggle(product)
        return Unit
    }
}
