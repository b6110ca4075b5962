/*
 * Turns inventory screen state into the string values and key/value pairs used for tracking. It
 * covers screen names for each listing mode, the stock update type, the selected filter tags and
 * the chosen sorting option. The keys are fixed here, so changing any of these strings changes the
 * tracked data.
 */
package app.inventory.tracking

import app.inventory2.ListingMode
import app.ui.state.FilterTagSelectionState
import com.linecorp.renvizo.core.model.data.inventory.InventorySortingAttribute
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import com.linecorp.renvizo.feature.inventory.model.FilterTag
import com.linecorp.renvizo.feature.inventory.model.SortingOption

val ListingMode.screenTrackingValues
    get() = when (this) {
        ListingMode.Listing -> "myshop-stock_manager"
        ListingMode.SearchResult -> "myshop-stock_manager-search"
    }

val InventoryUpdateType.trackingKeyValue
    get() = "updateType" to when (this) {
        InventoryUpdateType.Absolute -> "absolute"
        InventoryUpdateType.Increase -> "increase"
        InventoryUpdateType.Decrease -> "decrease"
    }

val FilterTagSelectionState<FilterTag>.trackingKeyValue
    get() = "filters" to selectedItems.joinToString(",") {
        it.tag.trackingClickTarget
    }

val SortingOption.trackingKeyValuePairs
    get() = arrayOf(
        "sortBy" to attribute.trackingValue,
        "sortOrder" to order.trackingValue,
    )

val InventorySortingAttribute.trackingValue
    get() = when (this) {
        InventorySortingAttribute.OnHandQuantity -> "on_hand"
        InventorySortingAttribute.TimeCreated -> "created_at"
        InventorySortingAttribute.ProductName -> "product_name"
    }
