/*
 * Calls haptics.a with f2.b_2.a.b() and then toggles item in cache, so the haptics call always
 * comes first.
 */
package productfilter

import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.data.product.ProductListingItem

internal class PickerSelectAction(
    private val haptics: f2.a_2,
    private val cache: CappedSnapshotMap<Long, ProductListingItem>,
    private val item: ProductListingItem
) : Function0<Unit> {
    override fun invoke() {
        haptics.a(f2.b_2.a.b())
        cache.toggle(item)
    }
}
