/*
 * Maps each inventory update type to a fixed string key; the when has no else, so a new type needs
 * its own branch.
 */
package app.inventory.ui

import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType

object EditorModeKeys {
    fun keyFor(type: InventoryUpdateType): String =
        when (type) {
            InventoryUpdateType.Absolute -> "Inventory_editor_mode_absolute"
            InventoryUpdateType.Increase -> "Inventory_editor_mode_increase"
            InventoryUpdateType.Decrease -> "Inventory_editor_mode_decrease"
        }
}
