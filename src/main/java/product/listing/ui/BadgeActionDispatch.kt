/*
 * Badge click handler that plays the badge haptic first and then passes its fixed product to the
 * list's item-click action, always in that order.
 */
package product.listing.ui

import app.haptics.HapticFeedbackLauncher
import app.haptics.HapticFeedbackTypes
import com.linecorp.renvizo.core.model.data.product.ProductListingItem

class BadgeActionDispatch(
    private val launcher: HapticFeedbackLauncher,
    private val presenter: LazyProductListActions,
    private val product: ProductListingItem
) : () -> Unit {
    override fun invoke() {
        launcher.perform(HapticFeedbackTypes.badgeType())
        presenter.onItemClick(product)
    }
}
