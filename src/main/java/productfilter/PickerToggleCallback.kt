package productfilter

import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.data.product.ProductListingItem

/**
 * Toggles item in the shared CappedSnapshotMap on each invocation, the same way PickerSelectAction
 * does but without the haptics call.
 */
internal class PickerToggleCallback(
    private val cache: CappedSnapshotMap<Long, ProductListingItem>,
    private val item: ProductListingItem
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        onToggle(p1)
    }

    private fun onToggle(isChecked: Boolean) {
        cache.toggle(item)
    }
}
