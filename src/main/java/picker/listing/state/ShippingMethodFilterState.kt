/*
 * Holds the selected shipping method filters as a snapshot map whose keys act as a set, seeded
 * from the given list.
 */
package picker.listing.state

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import shipping.ShippingMethodFilter

class ShippingMethodFilterState(
    initialSelectedFilters: List<ShippingMethodFilter>
) {
    /**
     * Duplicates in the list collapse to one key; an empty list starts with nothing selected.
     */
    private val selectedFilters = mutableStateMapOf(*initialSelectedFilters.map { it to Unit }.toTypedArray())
    
    /**
     * Returns the live map itself, so writes through it change this state.
     */
    val filters: SnapshotStateMap<ShippingMethodFilter, Unit> get() = selectedFilters
}
