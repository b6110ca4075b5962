package account.data

import app.inventory2.ListingMode
import com.linecorp.renvizo.core.database.model.InventoryItemEntity
import n5.x0_2

/**
 * Inventory listings are scoped by channel, and items are addressed by channel plus a Long id.
 */
interface InventoryRepository {
    fun getInventoryListings(channelId: String): x0_2<Int, InventoryItemEntity>
    suspend fun insertAllInventory(vararg items: InventoryItemEntity)
    suspend fun deleteInventory(channelId: String)
    suspend fun clearInventory()
    suspend fun refreshInventory(channelId: String)
    suspend fun syncInventory(channelId: String)
    suspend fun createInventoryItem(channelId:String, id: Long, listingType: ListingMode): Long?
    fun getInventoryItems(channelId: String): x0_2<Int, InventoryItemEntity>
    suspend fun updateOnHandAmount(channelId: String, id: Long, onHandAmount: Long)
    suspend fun saveInventoryItems(items: List<InventoryItemEntity>)
    /**
     * Takes an amount to add, whereas updateOnHandAmount takes the new amount.
     */
    suspend fun incrementOnHand(channelId: String, id: Long, incrementOnHand: Long)
}
