package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateRequest
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import kotlinx.coroutines.flow.Flow
import app.inventory2.InventoryItem
import app.inventory2.InventoryListingFilterParameters
import app.inventory2.ListingMode
import androidx.paging.PagingData

interface InventoryRepository {

    suspend fun purgeLocalDatabase(channelId: String? = null)
    /**
     * Returns two flows for the same channel, filters and mode: the paged items and the total row
     * count, null until it is known.
     */
    fun getListings(
        channelId: String,
        parameters: InventoryListingFilterParameters,
        listingType: ListingMode
    ): Pair<Flow<PagingData<InventoryItem>>, Flow<Int?>>

    suspend fun getInventory(channelId: String, inventoryId: Long): Result<InventoryItem>

    /**
     * The outcome is wrapped in Result; Unit means callers get no updated item back.
     */
    suspend fun updateInventory(
        channelId: String,
        inventoryId: Long,
        type: InventoryUpdateType,
        params: InventoryUpdateRequest
    ): Result<Unit>
}
