/*
 * Option-click handler that passes its fixed product to the list actions, with no haptic.
 */
package product.listing.ui

import com.linecorp.renvizo.core.model.data.product.ProductListingItem

class BadgeDispatchAction(
    private val presenter: LazyProductListActions,
    private val product: ProductListingItem
) : () -> Unit {
    override fun invoke() {
        presenter.onItemOptionClick(product)
    }
}
