/*
 * Holds the selected filter tags and gift groups as two sets seeded from the constructor lists.
 * clear empties both sets, and it is open so subclasses can extend it.
 */
package productfilter

import app.ui.state.SnapshotStateSet
import app.ui.state.setOf
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import app.product.filter.FilterTag

open class ProductFilterState(
    initialSelectedFilters: List<FilterTag>,
    initialSelectedGiftGroups: List<GiftGroup>,
) {

    val filters: SnapshotStateSet<FilterTag> = setOf(*initialSelectedFilters.toTypedArray())

    val giftGroups: SnapshotStateSet<GiftGroup> = setOf(*initialSelectedGiftGroups.toTypedArray())

    open fun clear() {
        filters.clear()
        giftGroups.clear()
    }
}
