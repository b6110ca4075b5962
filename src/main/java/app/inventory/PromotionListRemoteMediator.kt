package app.inventory

import android.content.res.Resources
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.room.withTransaction
import app.promotion3.PromotionApi
import app.promotion3.getFlashSalePromotions
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.database.model.PromotionListingItemEntity
import promotion.ListingScope
import promotion.PromotionListingFilter
import retrofit2.HttpException
import logging.Logger
import java.io.IOException

/**
 * A [RemoteMediator] that loads promotion data into [MyShopDatabase] from [PromotionApi].
 * The local database is the source of the paged data.
 *
 * @property listingType A current type of [ListingScope], indicating the screen for which
 * the data is being fetched.
 *
 * @property database An instance of [MyShopDatabase] providing access to the local Room database.
 *
 * @property service An instance of [PromotionApi] for fetching data from the remote server.
 *
 * @property channelId The unique identifier of the promotion channel to be loaded.
 *
 * @property parameters A [PromotionListingFilter] instance containing filtering and sorting
 * parameters for the promotion data.
 *
 * @property onTotalRowUpdate A callback function that takes an [Int] parameter representing
 * the total number of records to be fetched.
 *
 * @property clearCacheBeforeFirstPageFetch A boolean indicating whether cached items in Room
 * should be cleared before fetching the first page. If `false`, cached items will be cleared
 * right before the first entries of the fetched list are inserted into Room
 * in [load] function.
 *
 * The Room database serves as the single source of truth. Data is fetched from the remote
 * source when needed and stored in the local database.
 */
@OptIn(ExperimentalPagingApi::class)
class PromotionListRemoteMediator(
    private val listingType: ListingScope,
    private val database: MyShopDatabase,
    private val service: PromotionApi,
    private val channelId: String,
    private val parameters: PromotionListingFilter,
    private val onTotalRowUpdate: suspend (Int) -> Unit,
    private val clearCacheBeforeFirstPageFetch: Boolean
) : RemoteMediator<Int, PromotionListingItemEntity>() {

    /**
     * Number of the next page to request, starting at 1. It is kept in this instance rather than
     * read from the PagingState. REFRESH resets it and APPEND reuses it.
     */
    private var currentPage: Int = 1

    private val promotionDao = database.settingsDao()

    /**
     * Initializes the action to be taken before loading data.
     *
     * @return An [InitializeAction] determining whether to launch or skip initial refresh.
     */

    override suspend fun initialize(): InitializeAction {
        Logger.log("Initial Refresh: $listingType")
        val initializeAction =
            when (listingType) {
                ListingScope.Listing -> InitializeAction.LAUNCH_INITIAL_REFRESH

                ListingScope.SearchResult -> {
                    // Search rows from an earlier query are dropped on every initialize. A blank
                    // query skips the refresh, so no request is sent without search text.
                    clearPromotionCache()
                    if (parameters.searchQuery.isNullOrBlank()) {
                        InitializeAction.SKIP_INITIAL_REFRESH
                    } else {
                        InitializeAction.LAUNCH_INITIAL_REFRESH
                    }
                }
            }

        val log =
            when (initializeAction) {
                InitializeAction.SKIP_INITIAL_REFRESH -> "⏩ Skipping the Initial Refresh..."
                InitializeAction.LAUNCH_INITIAL_REFRESH -> "🏁 Launching the Initial Refresh..."
            }
        Logger.log(log)
        return initializeAction
    }

    /**
     * Loads data from the remote source for the specified page.
     *
     * @param loadType The type of data loading operation (REFRESH, APPEND, or PREPEND).
     * @param state The current paging state.
     *
     * @return A [RemoteMediator.MediatorResult] indicating success or error status.
     */

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PromotionListingItemEntity>,
    ): RemoteMediator.MediatorResult {
        try {
            // This is caught below and returned as MediatorResult.Error, so no request is made for
            // a blank channel.
            if (channelId.isBlank()) {
                throw NullPointerException("channelId is null or blank!")
            }

            // With the flag set, the cache is cleared before the network call. Otherwise it is
            // cleared inside the insert transaction below.
            if (loadType == LoadType.REFRESH && clearCacheBeforeFirstPageFetch) {
                clearPromotionCache()
            }

            val pageKey =
                when (loadType) {
                    LoadType.REFRESH -> {
                        currentPage = 1
                        currentPage
                    }

                    // Pages only grow forward from page 1, so there is never anything to prepend.
                    LoadType.PREPEND -> {
                        return RemoteMediator.MediatorResult.Success(
                            endOfPaginationReached = true,
                        )
                    }

                    LoadType.APPEND -> currentPage
                }
            Logger.log("🏃Fetching Promotion page = $currentPage...")

            val response =
                service.getFlashSalePromotions(
                    channelId = channelId,
                    searchQuery = parameters.searchQuery,
                    pageNumber = pageKey,
                    pageSize = state.config.pageSize,
                    sortAttribute = parameters.sortingAttribute,
                    sortOrder = parameters.sortingOrder,
                    startTime = parameters.timeStarted,
                    endTime = parameters.timeEnded,
                    statuses = parameters.statuses.toTypedArray(),
                )

            // The total reported by each page response is passed on, not only the one from the
            // first page.
            onTotalRowUpdate(response.totalRow)
            // Advance after every fetch, so the next APPEND asks for the following page. For
            // example, after REFRESH loads page 1 this becomes 2.
            currentPage++

            if (loadType == LoadType.REFRESH && response.data.isEmpty()) {
                clearPromotionCache()
                return RemoteMediator.MediatorResult.Error(Resources.NotFoundException())
            }

            val entities = response.data.map { it.asEntity(channelId, listingType) }

            // Clearing and inserting in one transaction means the paged source never sees the
            // table empty between the two steps.
            database.withTransaction {
                // Cover a unique case where Room Db is not supposed to be cleared
                // before the first page is fetched, but right before the first page
                // of items is inserted into Db
                // For more details, see the parameters passed to constructor function of this class
                if (loadType == LoadType.REFRESH && !clearCacheBeforeFirstPageFetch) {
                    clearPromotionCache()
                }
                promotionDao.insertPromotions(entities = *entities.toTypedArray())
            }

            // A page shorter than pageSize ends paging. With pageSize 20, a page of 13 items stops
            // here. A page of exactly 20 leads to one more APPEND.
            return RemoteMediator.MediatorResult.Success(
                endOfPaginationReached = response.data.isEmpty() || response.data.size < state.config.pageSize,
            )
        } catch (exception: Exception) {
            // The message is used only for logging. The caller receives the original exception.
            val errorMessage =
                when (exception) {
                    is IOException ->
                        "Failed to fetch inventory items due to a IOException"

                    is HttpException ->
                        "Failed to fetch inventory items due to a HttpException"

                    else -> "Failed to fetch inventory items due to an unexpected error"
                }

            Logger.error(exception, errorMessage)

            return RemoteMediator.MediatorResult.Error(exception)
        }
    }

    /**
     * Clears cached promotion listing items of this channel and listing type from the local database.
     */
    private suspend fun clearPromotionCache() {
        promotionDao.clearPromotionListings(
            shopId = channelId,
            scope = listingType,
        )
    }
}
