/*
 * Feeds a Paging 3 pager from the inventory search API into the Room database. load fetches
 * numbered pages and stores them as entities, and initialize decides whether a first refresh runs.
 * A page counter shared across load calls holds the next page to request. REFRESH resets the
 * counter to 1 and each fetch advances it, so APPEND continues after the last fetched page.
 * fetchListing resets the channel's stored rows before refreshed data is written.
 */
package app.inventory

import android.content.res.Resources
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.inventory2.ListingMode
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.database.model.InventoryItemEntity
import com.linecorp.renvizo.core.model.data.inventory.InventoryProductVisibility
import com.linecorp.renvizo.core.model.data.inventory.InventorySortingAttribute
import inventory.api.InventoryApi
import logging.Logger
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class InventoryItemRemoteMediator(
    private val listingType: ListingMode,
    private val database: MyShopDatabase,
    private val inventoryService: InventoryApi,
    private val channelId: String,
    private val query: String?,
    private val sortingOrder: SortingOrder?,
    private val sortingAttribute: InventorySortingAttribute?,
    private val productStatuses: List<InventoryProductVisibility>,
    private val onTotalRowUpdate: suspend (Int) -> Unit,
) : RemoteMediator<Int, InventoryItemEntity>() {
    /**
     * Holds the next page number to request. It starts at 1, is reset by REFRESH, and is
     * incremented after every fetch, even an empty one.
     */
    private var currentPage = 1
    private val inventoryDao = database.orderDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, InventoryItemEntity>
    ): MediatorResult {
        return try {
            // A blank channelId throws here, and the catch below turns that into
            // MediatorResult.Error, so no request is sent.
            if (channelId.isBlank()) {
                throw NullPointerException("channelId is null or blank!")
            }
            val pageKey = when (loadType) {
                LoadType.REFRESH -> {
                    currentPage = 1
                    currentPage
                }

                // Pages only grow forward from page 1, so PREPEND always reports the end.
                LoadType.PREPEND -> return MediatorResult.Success(
                    endOfPaginationReached = true
                )

                LoadType.APPEND -> {
                    currentPage
                }
            }

            Logger.debug("🏃Fetching Inventory page = $currentPage...")
            val response = inventoryService.searchInventory(
                channelId = channelId,
                query = query,
                page = pageKey,
                perPage = state.config.pageSize,
                sortingAttribute = sortingAttribute,
                sortingOrder = sortingOrder,
                productStatuses = productStatuses.toTypedArray(),
            )
            // The total is reported and the counter advanced before the empty-page check, so both
            // happen even when an error is then returned.
            onTotalRowUpdate(response.totalRow)
            currentPage += 1

            // An empty first page is reported as an error
            if (loadType == LoadType.REFRESH && response.data.isEmpty()) {
                // The stored rows are reset with nothing to replace them, so the list ends up
                // empty.
                fetchListing()
                return MediatorResult.Error(Resources.NotFoundException())
            }

            val entities = response.data.map {
                it.asEntity(channelId, listingType)
            }
            // Clearing and inserting share one transaction, so readers never see the channel
            // without its first page.
            database.withTransaction {
                if(loadType == LoadType.REFRESH) {
                    fetchListing()
                }
                inventoryDao.insertAllInventory(
                    *entities.toTypedArray()
                )
            }

            // A short page ends paging. With a pageSize of 20, 12 items end it, while 20 items let
            // another APPEND request the next page.
            return MediatorResult.Success(
                endOfPaginationReached = response.data.isEmpty() || response.data.size < state.config.pageSize
            )
        } catch (e: Exception) {
            // Only the log text depends on the exception type, and every failure is returned as
            // MediatorResult.Error.
            val message = when (e) {
                is IOException -> "Failed to fetch inventory items due to a IOException"
                is HttpException -> "Failed to fetch inventory items due to a HttpException"
                else -> "Failed to fetch inventory items due to an unexpected error"
            }
            Logger.error(e, message)
            return MediatorResult.Error(e)
        }
    }


    override suspend fun initialize(): InitializeAction =
        when (listingType) {
            ListingMode.Listing -> {
                InitializeAction.LAUNCH_INITIAL_REFRESH
            }

            // Search mode resets the stored rows first, then refreshes only for a non-blank query;
            // a null or blank query skips the refresh.
            ListingMode.SearchResult -> {
                fetchListing()
                if (query != null && !query.isBlank()) {
                    InitializeAction.LAUNCH_INITIAL_REFRESH
                } else {
                    InitializeAction.SKIP_INITIAL_REFRESH
                }
            }
        }
            .also {
                val message = when (it) {
                    InitializeAction.LAUNCH_INITIAL_REFRESH -> {
                        "🏁 Launching the Initial Refresh..."
                    }

                    InitializeAction.SKIP_INITIAL_REFRESH -> {
                        "⏩ Skipping the Initial Refresh..."
                    }
                }
                Logger.debug(message)
            }

    /**
     * Resets the channel's rows by mode: Listing calls deleteInventory, and SearchResult calls
     * refreshInventory, both with channelId.
     */
    private suspend fun fetchListing() {
        when(listingType) {
            ListingMode.Listing -> {
                inventoryDao.deleteInventory(channelId)
            }
            ListingMode.SearchResult -> {
                inventoryDao.refreshInventory(channelId)
            }
        }
    }
}
