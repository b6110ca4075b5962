/*
 * Checkbox callback that takes an item and its new checked state. The item is toggled in the cache
 * on every call.
 */
package app.product.listing

import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlin.jvm.internal.Lambda
import product.listing.ProductListingViewModel

/**
 * チェックボックスのトグル時の処理。
 */
internal class ProductToggleHandler(
    private val viewModel: ProductListingViewModel
) : Lambda<Unit>(2), Function2<ProductListingItem, Boolean, Unit> {

    override fun invoke(
        product: ProductListingItem,
        selected: Boolean
    ) {
        viewModel.productCache.toggle(product)
        // selectInPlaceSearch is called only when search mode is off and the box became checked.
        // Search mode on, or selected false, leaves the mode alone.
        if (!viewModel.searchMode.isEnabled() && selected) {
            viewModel.selectInPlaceSearch()
        }
    }
}
