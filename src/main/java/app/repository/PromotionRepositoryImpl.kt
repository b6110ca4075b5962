/*
 * Serves promotion data by combining a remote promotion API, a database DAO and a preferences
 * DataStore cache. Listings come from a Pager whose remote mediator loads pages into the database
 * while the paging source reads them back, with a separate flow for the total count. Pause, resume
 * and delete first call the service and then update the DAO, turning any exception into
 * Result.Error. A single promotion is observed through networkBoundResource, which reads a JSON
 * copy of the response from DataStore and writes each fresh response to both DataStore and the
 * DAO.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.data.deserializeFromCache
import app.inventory.PromotionListRemoteMediator
import app.promotion3.PromotionApi
import app.ratelimit.networkBoundResource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.core.network.model.promotion.PromotionResponse
import com.linecorp.renvizo.core.network.model.promotion.form.InvalidPromotionStatusUpdateException
import com.linecorp.renvizo.core.network.model.promotion.toPromotionRequestData
import datetime.Moment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import logging.Logger
import promotion.ListingScope
import promotion.Promotion
import promotion.PromotionItem
import promotion.PromotionListingFilter
import promotion.PromotionUpdateForm
import retrofit2.HttpException

class PromotionRepositoryImpl(
    private val context: Context,
    private val json: Json,
    private val database: MyShopDatabase,
    private val service: PromotionApi
) : PromotionRepository {
    /**
     * Every DAO call in this class goes through this instance, which comes from settingsDao().
     */
    private val promotionDao = database.settingsDao()

    /**
     * Returns a pair: paged domain items read from the database, and a flow of the total row
     * count, which stays null until the mediator reports it.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getWelmeTiaPromotionListing(
        channelId: String,
        perPage: Int,
        parameters: PromotionListingFilter,
        listingType: ListingScope,
        clearCacheBeforeFirstPageFetch: Boolean
    ): Pair<Flow<PagingData<PromotionItem>>, Flow<Int?>> {
        // -- Store total count to cache if it is a general listing
        val countStoreKey = PromotionCacheKeys.promotionPaginationTotalCountKey(channelId)
        // The total is persisted only for a plain listing. For example, Listing with statuses
        // [Active] or any non-blank search gives false, so that count lives only in memory.
        val shouldCache = when(listingType) {
            ListingScope.SearchResult -> false
            ListingScope.Listing -> parameters.searchQuery.isNullOrBlank() && parameters.statuses.isEmpty()
        }

        // Emits whatever is stored under the channel's count key, or null if nothing is stored,
        // and emits again whenever the DataStore changes.
        val cachedTotalCount = getPromotionCacheStore(context).data.map { it[countStoreKey] }
        // Holds the count for filtered or search listings. It is created fresh on each call, so it
        // begins at null every time.
        val totalCount = MutableStateFlow<Int?>(null)

        // Paging always runs over the local store: the mediator fetches pages into the database
        // and the factory reads them through the DAO. Setting initialLoadSize to perPage makes the
        // first load a single page. onTotalRowUpdate sends the total to whichever count source the
        // pair returns.
        return Pager(
            config = PagingConfig(pageSize = perPage, initialLoadSize = perPage),
            remoteMediator = PromotionListRemoteMediator(
                listingType = listingType,
                database = database,
                service = service,
                channelId = channelId,
                parameters = parameters,
                clearCacheBeforeFirstPageFetch = clearCacheBeforeFirstPageFetch,
                onTotalRowUpdate = { total ->
                    if (shouldCache)
                        // -- Save the total to the local cache
                        getPromotionCacheStore(context).edit { settings ->
                            settings[countStoreKey] = total
                        }
                    else
                        totalCount.value = total
                }
            ),
            pagingSourceFactory = {
                // -- Fetch list of displayed promotions
                promotionDao.getPromotionListings(
                    channelId = channelId,
                    listingType = listingType
                )
            }
        ).flow.map { cachedPagingData ->
            cachedPagingData.map { cachedPromotion -> cachedPromotion.toDomainModel() }
        } to (if (shouldCache) cachedTotalCount else totalCount)
    }

    /**
     * There is no try/catch here, so exceptions from the service call reach the caller.
     * toPromotionResult turns the response into a Result using the submitted form.
     */
    override suspend fun createPromotion(
        channelId: String,
        promotionForm: PromotionUpdateForm
    ): Result<Boolean> {
        val response = service.createFlashSalePromotion(
            channelId = channelId, request = promotionForm.toPromotionRequestData()
        )
        return response.toPromotionResult(promotionForm)
    }

    /**
     * Makes one uncached request for page 1 with 20 rows and no search query. If 35 promotions
     * match, only the first 20 come back.
     */
    override suspend fun getPromotions(
        channelId: String,
        statuses: List<PromotionStatus>,
        timeStarted: Moment?,
        timeEnded: Moment?
    ): Result<List<PromotionItem>> {
        // Any exception from the request or the mapping is returned as Result.Error instead of
        // being thrown.
        return try {
            Result.Success(
                service.getWelmeTiaPromotionListing(
                    channelId = channelId,
                    query = null,
                    page = 1,
                    perPage = 20,
                    timeStarted = timeStarted,
                    timeEnded = timeEnded,
                    statuses = statuses.toTypedArray()
                ).data.map {
                    // Copies API fields into the domain item. Note that promotionName becomes
                    // name.
                    PromotionItem(
                        id = it.id,
                        name = it.promotionName,
                        timeStarted = it.timeStarted,
                        timeEnded = it.timeEnded,
                        status = it.status,
                        totalSale = it.totalSale
                    )
                }
            )
        } catch (e: Exception) {
            Result.Error(throwable = e)
        }
    }

    /**
     * The DAO status update runs once the call returns without throwing. The service's success
     * flag is returned unchanged inside Result.Success.
     */
    override suspend fun pausePromotion(channelId: String, promotionId: Long): Result<Boolean> {
        return try {
            service.pausePromotion(
                channelId = channelId,
                promotionId = promotionId
            ).success.also {
                // -- Everything went okay, saved the new state on the local store
                promotionDao.updatePromotionStatus(
                    promotionIds = listOf(promotionId),
                    promotionStatus = PromotionStatus.Paused
                )
            }.let { Result.Success(it) }
        } catch (e: Exception) {
            Logger.error(e, "⚠️ Failed to PAUSE a promotion (id=$promotionId)")

            // An HTTP 409 means the server refused the status change, so it is reported as
            // InvalidPromotionStatusUpdateException. Every other failure keeps its original
            // exception.
            if (e is HttpException && e.code() == 409) {
                Result.Error(InvalidPromotionStatusUpdateException())
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Works the same way as pausePromotion, except that it calls resumePromotion and stores Active
     * locally.
     */
    override suspend fun activatePromotion(channelId: String, promotionId: Long): Result<Boolean> {
        return try {
            service.resumePromotion(
                channelId = channelId,
                promotionId = promotionId
            ).success.also {
                // -- Everything went okay, saved the new state on the local store
                promotionDao.updatePromotionStatus(
                    promotionIds = listOf(promotionId),
                    promotionStatus = PromotionStatus.Active
                )
            }.let { Result.Success(it) }
        } catch (e: Exception) {
            Logger.error(e, "⚠️ Failed to RESUME a promotion (id=$promotionId)")

            // The 409 mapping matches pausePromotion, so callers can handle both status changes
            // the same way.
            if (e is HttpException && e.code() == 409) {
                Result.Error(InvalidPromotionStatusUpdateException())
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * After a call that does not throw, the row is removed from the DAO. No 409 mapping is done
     * here, so every failure passes through as it is.
     */
    override suspend fun deletePromotion(channelId: String, promotionId: Long): Result<Boolean> {
        return try {
            service.deletePromotion(
                channelId = channelId,
                promotionId = promotionId
            ).success.also {
                // -- Everything went okay, saved the new state on the local store
                promotionDao.deletePromotion(promotionId)
            }.let { Result.Success(it) }
        } catch (e: Exception) {
            Logger.error(e, "⚠️ Failed to DELETE a promotion (id=$promotionId)")

            Result.Error(e)
        }
    }

    /**
     * The cache key is built from both channel and promotion id. Because
     * shouldFetchFromRemoteDataStore always returns true, every collection also fetches from the
     * network.
     */
    override fun observePromotion(channelId: String, promotionId: Long): Flow<Result<Promotion>> {
        val promotionCacheKey = PromotionCacheKeys.promotionCacheKey(channelId, promotionId)

        // If the fetch fails, onFetchFailed only logs the error. What the flow then emits is
        // decided by networkBoundResource.
        return networkBoundResource(
            loadFromLocalDataStore = {
                getPromotionCacheStore(context).deserializeFromCache(
                    promotionCacheKey,
                    onCannotDeserialize = { cause ->
                        "⚠️ Failed to parse cached Promotion (id=$promotionId) Data from local data store."
                    },
                    map = { jsonData ->
                        json.decodeFromString(PromotionResponse.serializer(), jsonData).toDomainModel()
                    }
                )
            },
            fetchFromRemoteDataStore = {
                service.getPromotion(channelId = channelId, promotionId = promotionId)
            },
            mapAndSaveToLocalDataStore = { response, _ ->
                // -- Cache promotion details
                getPromotionCacheStore(context).edit {
                    // The whole response is stored as JSON with the same serializer that
                    // loadFromLocalDataStore uses to decode it, so the two must stay in step.
                    it[promotionCacheKey] = json.encodeToString(PromotionResponse.serializer(), response)
                }

                // -- Update the given promotion on the local store
                val data = response.data
                promotionDao.updatePromotion(
                    promotionId = data.id,
                    name = data.name,
                    timeStarted = data.timeStarted,
                    timeEnded = data.timeEnded,
                    promotionStatus = data.status
                )
            },
            onFetchFailed = {
                Logger.error(it, "⚠️ Failed to fetch the details of Promotion (id=$promotionId)")
            },
            shouldFetchFromRemoteDataStore = { true }
        )
    }

    /**
     * A form without an id throws IllegalArgumentException before any network call. That
     * exception, and any from the service, is thrown rather than wrapped in a Result.
     */
    override suspend fun updatePromotion(
        channelId: String,
        promotionUpdateForm: PromotionUpdateForm
    ): Result<Boolean> {
        return (promotionUpdateForm.id ?: throw IllegalArgumentException(
            "❌ When updating a promotion, the promotion ID must be provided!"
        )).let { promotionId ->
            service.updateFlashSalePromotion(
                channelId = channelId, promotionId = promotionId,
                request = promotionUpdateForm.toPromotionRequestData()
            ).toPromotionResult(promotionUpdateForm)
        }
    }

    /** The promotion use cases' cancel: the promotion is deleted. */
    override suspend fun cancelPromotion(channelId: String, promotionId: Long): Result<Boolean> =
        deletePromotion(channelId, promotionId)
}
