/*
 * Declares storage for inventory item entities per channel: paged reads, bulk inserts and saves,
 * deletes per channel or in full, refresh and sync calls, and updates to an item's on-hand amount
 * addressed by channel plus Long id.
 */
package account.data

import app.inventory2.ListingMode
import com.linecorp.renvizo.core.database.model.InventoryItemEntity
import androidx.paging.PagingSource

interface InventoryRepository {
    fun getInventoryListings(channelId: String): PagingSource<Int, InventoryItemEntity>
    suspend fun insertAllInventory(vararg items: InventoryItemEntity)
    suspend fun deleteInventory(channelId: String)
    suspend fun clearInventory()
    suspend fun refreshInventory(channelId: String)
    suspend fun syncInventory(channelId: String)
    /**
     * The result is nullable, so callers must handle a null Long.
     */
    suspend fun createInventoryItem(channelId:String, id: Long, listingType: ListingMode): Long?
    fun getInventoryItems(channelId: String): PagingSource<Int, InventoryItemEntity>
    suspend fun updateOnHandAmount(channelId: String, id: Long, onHandAmount: Long)
    suspend fun saveInventoryItems(items: List<InventoryItemEntity>)
    suspend fun incrementOnHand(channelId: String, id: Long, incrementOnHand: Long)
}
