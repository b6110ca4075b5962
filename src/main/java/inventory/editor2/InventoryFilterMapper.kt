/*
 * Converts the selected filter tags to product visibilities.
 */
package inventory.editor2

import app.ui.state.FilterTagSelectionState
import com.linecorp.renvizo.core.model.data.inventory.InventoryProductVisibility
import com.linecorp.renvizo.feature.inventory.model.FilterTag

internal fun List<FilterTagSelectionState.Item<FilterTag>>.toVisibilities(): List<InventoryProductVisibility> {
    // Unselected items drop out; the order and duplicates of the selected ones are kept.
    return filter { it.selected }
        .map {
            // Covers every FilterTag.
            when (it.tag) {
                FilterTag.OnSale -> InventoryProductVisibility.Active
                FilterTag.Hidden -> InventoryProductVisibility.Inactive
            }
        }
}
