/*
 * Serves inventory data by combining a remote InventoryApi with a Room database cache and a
 * DataStore that holds a total item count per channel. Single-item fetches and updates go to the
 * API first, then write the outcome into the cached rows so that paged lists built from Room show
 * it. Paged listings are read from Room by a Pager, whose RemoteMediator fills the cache from the
 * API and reports the total count. API errors are turned into Result.Error values, with
 * field-level error codes wrapped in InventoryUpdateSubmissionException.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import inventory.api.InventoryApi
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateRequest
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateSubmissionException
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import com.linecorp.renvizo.core.network.model.ErrorResponse
import app.inventory2.InventoryItem
import app.inventory2.InventoryListingFilterParameters
import app.inventory2.ListingMode
import app.inventory2.ProductSortField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.inventory.InventoryItemRemoteMediator
import app.network.result.NetworkResult
import kotlin.coroutines.coroutineContext

/**
 * The context is used only to reach the inventory DataStore that holds the persisted total counts.
 */
class InventoryRepositoryImpl(
    private val context: Context,
    private val database: MyShopDatabase,
    private val inventoryApi: InventoryApi
) : InventoryRepository {
    /**
     * Every cache read and write in this class goes through this DAO; purgeLocalDatabase fetches
     * it again from the database instead of using this field.
     */
    private val inventoryDao = database.orderDao()

    companion object {}

    /**
     * Returns the item fetched from the API, and writes it into the cache before returning; any
     * exception from the fetch or from the cache write is logged and returned as Result.Error.
     */
    override suspend fun getInventory(channelId: String, inventoryId: Long): Result<InventoryItem> =
        try {
            val inventory = inventoryApi.getInventory(channelId, inventoryId).data.toDomainModel()
            // withContext suspends until the launched child finishes, so the transaction completes
            // before Success is returned, and a failure inside it is rethrown here and reaches the
            // catch.
            withContext(Dispatchers.IO) {
                launch {
                    // Overwrite the cached listing and search result entries with the freshly fetched inventory.
                    database.withTransaction {
                        // Takes the key of the cached Listing row, so that the row is replaced, and
                        // uses 0 (a new row) when no such row exists.
                        val listedInventory = inventory.asEntity(channelId, ListingMode.Listing).copy(
                            generatedId = inventoryDao.createInventoryItem(
                                channelId,
                                inventory.itemId,
                                ListingMode.Listing
                            )?.toInt() ?: 0
                        )
                        // A SearchResult row is written only when one is already cached, and it
                        // keeps that row's own key.
                        val searchResultInventory = inventoryDao.createInventoryItem(
                            channelId,
                            inventory.itemId,
                            ListingMode.SearchResult
                        )?.let {
                            listedInventory.copy(
                                generatedId = it.toInt(),
                                listingType = ListingMode.SearchResult
                            )
                        }
                        inventoryDao.saveInventoryItems(listOfNotNull(listedInventory, searchResultInventory))
                    }
                }
            }
            // The returned item is the API's item, not a row read back from the cache.
            Result.Success(inventory)
        } catch (e: Exception) {
            Logger.error(e, "⚠️ Failed to fetch inventory with ID=$inventoryId within channelId=$channelId...")
            Result.Error(e)
        }

    /**
     * A null or empty channelId goes to clearInventory, and any other value goes to syncInventory
     * for that channel only.
     */
    override suspend fun purgeLocalDatabase(channelId: String?) {
        if (channelId.isNullOrEmpty()) {
            database.orderDao().clearInventory()
        } else {
            database.orderDao().syncInventory(channelId)
        }
    }

    override suspend fun updateInventory(
        channelId: String,
        inventoryId: Long,
        type: InventoryUpdateType,
        params: InventoryUpdateRequest
    ): Result<Unit> {
        val result = inventoryApi.updateInventory(channelId, inventoryId, type, params)

        // On success, the local on-hand amount is adjusted from the request parameters rather than
        // from the response body.
        return when (result) {
            is NetworkResult.Success -> {
                // On successful inventory update, update the local database cache.
                inferAndSaveInventoryUpdateResult(channelId, inventoryId, type, params)
                result.data
                Result.Success(Unit)
            }
            is NetworkResult.Error -> {
                when (result) {
                    is NetworkResult.Error.ApiError -> {
                        when (val errors = result.errorBody) {
                            is ErrorResponse.MapResponse -> {
                                val errorCodeBatch = errors.errorCodes
                                // Each API field name becomes a ProductSortField key, and error
                                // codes that findByCode does not recognise are dropped; if two
                                // field names map to the same ProductSortField, the later entry
                                // replaces the earlier one.
                                val errorBatch = errorCodeBatch.entries.associate { (fieldName, errorCodes) ->
                                    ProductSortField.fromApiFieldName(fieldName) to
                                            errorCodes.mapNotNull { ErrorCode.findByCode(it) }
                                }
                                Result.Error(InventoryUpdateSubmissionException(errorBatch))
                            }
                            is ErrorResponse.StringResponse -> {
                                // An unrecognised single code is logged and still reported, as
                                // ErrorCode.Unknown, so the caller always receives one error.
                                val errorCode = ErrorCode.findByCode(errors.errorCode) ?: run {
                                    Logger.warning("⚠️ Unknown Inventory update error code: ${errors.errorCode}")
                                    ErrorCode.Unknown
                                }
                                // A single-code error is not tied to a field, so it is filed under
                                // ProductSortField.Unknown.
                                val errorMap = mapOf(ProductSortField.Unknown to listOf(errorCode))
                                Result.Error(InventoryUpdateSubmissionException(errorMap))
                            }
                            else -> {
                                // An API error whose body is neither form falls back to the raw
                                // throwable, as non-API errors do.
                                Logger.error(result.throwable, "⚠️ Failed to update inventory with id=$inventoryId due to an API error.")
                                Result.Error(result.throwable)
                            }
                        }
                    }
                    else -> {
                        Logger.error(result.throwable, "⚠️ Failed to update inventory with id=$inventoryId")
                        Result.Error(result.throwable)
                    }
                }
            }
        }
    }

    /**
     * Returns the paged items together with a flow of the total count, which emits null until a
     * count is known.
     */
    override fun getListings(
        channelId: String,
        parameters: InventoryListingFilterParameters,
        listingType: ListingMode
    ): Pair<Flow<PagingData<InventoryItem>>, Flow<Int?>> {
        val totalCountPrefKey = InventoryPaginationKeys.getTotalCountKey(channelId)
        // The total count is only persisted for the unfiltered listing.
        val persistsTotalMetric = listingType == ListingMode.Listing &&
                (parameters.query.isNullOrBlank() && parameters.productStatuses.isEmpty())
        // Reads the count stored under this channel's key, so this flow emits null until a count
        // has been saved.
        val totalCountFlow: Flow<Int?> =
            getInventoryDataStore(context).data.map { it[totalCountPrefKey] }
        // This flow is created anew for each call, so a filtered or search listing never sees a
        // count reported to an earlier listing.
        val totalCountMutableFlow = MutableStateFlow<Int?>(null)
        val remoteMediator = InventoryItemRemoteMediator(
            listingType = listingType,
            database = database,
            inventoryService = inventoryApi,
            channelId = channelId,
            query = parameters.query,
            sortingOrder = parameters.sortingOrder,
            sortingAttribute = parameters.sortingAttribute,
            productStatuses = parameters.productStatuses,
            onTotalRowUpdate = { totalCount ->
                if (persistsTotalMetric) {
                    // For example, Listing mode with a blank query and no statuses saves the count
                    // here; SearchResult mode, or a query of "shoe", updates only the in-memory
                    // flow instead.
                    getInventoryDataStore(context).edit { it[totalCountPrefKey] = totalCount }
                } else {
                    totalCountMutableFlow.value = totalCount
                }
            }
        )

        // Pager calls this lambda for each new PagingSource, for instance after the mediator
        // changes the table, so each call issues a fresh DAO query for the chosen mode.
        val pagingSourceFactory = {
            when (listingType) {
                ListingMode.Listing -> inventoryDao.getInventoryListings(channelId)
                ListingMode.SearchResult -> inventoryDao.getInventoryItems(channelId)
            }
        }

        // The initial load is set to the page size, so the first load fetches 20 items rather than
        // Paging's default of three pages.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow.map { flow ->
            flow.map { entity -> entity.toDomainModel() }
        } to if (persistsTotalMetric) totalCountFlow else totalCountMutableFlow
    }

    /**
     * Mirrors a successful update in the cache without calling the API again; for all three
     * handled update types, inputAmount must be non-null or the !! throws.
     */
    private suspend fun inferAndSaveInventoryUpdateResult(
        channelId: String,
        inventoryId: Long,
        updateType: InventoryUpdateType,
        params: InventoryUpdateRequest
    ) {
        // withContext waits for the launched child, so the caller stays suspended until the DAO
        // write has finished.
        withContext(coroutineContext) {
            launch {
                when (updateType) {
                    InventoryUpdateType.Increase,
                    InventoryUpdateType.Decrease -> {
                        // For example, Decrease with an inputAmount of 5 passes -5 to
                        // incrementOnHand, and Increase passes 5.
                        val factor = if (updateType == InventoryUpdateType.Decrease) {
                            -1
                        } else {
                            1
                        }
                        inventoryDao.incrementOnHand(channelId, inventoryId, factor * params.inputAmount!!)
                    }
                    InventoryUpdateType.Absolute -> {
                        // Absolute replaces the cached on-hand amount with inputAmount itself; an
                        // inputAmount of 5 leaves the amount at 5, whatever it was before.
                        inventoryDao.updateOnHandAmount(channelId, inventoryId, params.inputAmount!!)
                    }
                }
            }
        }
    }
}
