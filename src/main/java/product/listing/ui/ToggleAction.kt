/*
 * Checkbox change handler bound to one product. Each Boolean it receives is passed, together with
 * that product, to the list's checked-change action.
 */
package product.listing.ui

import com.linecorp.renvizo.core.model.data.product.ProductListingItem

class ToggleAction(
    private val presenter: LazyProductListActions,
    private val product: ProductListingItem
) : (Boolean) -> Unit {
    fun dispatchToggle(checked: Boolean) {
        presenter.onItemCheckedChange(product, checked)
    }

    override fun invoke(value: Boolean) {
        dispatchToggle(value)
    }
}
