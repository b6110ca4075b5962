/*
 * Bundles the search text, optional sort attribute and order, and the visibility statuses used to
 * filter an inventory listing; each nullable field may be left unset.
 */
package app.inventory2

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.inventory.InventoryProductVisibility
import com.linecorp.renvizo.core.model.data.inventory.InventorySortingAttribute

data class InventoryListingFilterParameters(
        val query: String?,
        val sortingAttribute: InventorySortingAttribute?,
        val sortingOrder: SortingOrder?,

        val productStatuses: List<InventoryProductVisibility>
)
