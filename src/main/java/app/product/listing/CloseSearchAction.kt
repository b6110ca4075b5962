/*
 * A zero-argument callback that asks the listing view model to reset its listing each time it is
 * invoked.
 */
package app.product.listing

import kotlin.jvm.internal.Lambda
import product.listing.ProductListingViewModel

/**
 * 一覧をリセットするアクション。
 */
internal class CloseSearchAction(
    private val viewModel: ProductListingViewModel
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        viewModel.resetListing()
        return Unit
    }
}
