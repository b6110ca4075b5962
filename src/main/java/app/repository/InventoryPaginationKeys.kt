/*
 * Builds a per-channel DataStore integer key for an inventory total count.
 */
package app.repository

import androidx.datastore.preferences.core.intPreferencesKey

internal object InventoryPaginationKeys {
    fun getTotalCountKey(channelId: String) =
        intPreferencesKey("${channelId}_inventory_pagination_total_count")
}
