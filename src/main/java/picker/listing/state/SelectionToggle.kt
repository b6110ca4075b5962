package picker.listing.state

import androidx.compose.runtime.snapshots.SnapshotStateMap
import shipping.ShippingMethod2

/**
 * Adds the item to the selection, or removes it when it is already selected.
 */
class SelectionToggle(
    private val selectionState: SnapshotStateMap<ShippingMethod2, Unit>,
    private val item: ShippingMethod2,
) : Function0<Unit> {

    override fun invoke() {
        toggle()
    }

    /**
     * The map is used as a set: key presence marks selection, and the Unit value carries nothing.
     */
    fun toggle() {
        if (selectionState.containsKey(item)) {
            selectionState.remove(item)
        } else {
            selectionState[item] = Unit
        }
    }
}
