/*
 * Keeps a Room-backed product listing filled from the product API for the Paging library. Each
 * load picks a page number, fetches that page with the fixed filter parameters and reports the
 * total row count through the callback. It then maps the items to entities and writes them in one
 * database transaction. On refresh it first clears or syncs the channel's stored rows according to
 * the listing type. The page counter lives in the mediator between calls: REFRESH resets it and
 * each fetch that returns advances it, so APPEND loads continue from where the last fetch stopped.
 */
package app.product.remote

import com.linecorp.renvizo.core.model.account.ChannelId
import android.content.res.Resources
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.product.api.ProductApi
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.database.model.ProductListingItemEntity
import product.listing2.ListingFilterParameters
import product.listing2.ListingType
import logging.Logger
import retrofit2.HttpException
import java.io.IOException

/**
 * One instance serves a single channel, filter and listing type for its whole life; a new filter
 * needs a new mediator.
 */
@OptIn(ExperimentalPagingApi::class)
class ProductRemoteMediator(
    private val productService: ProductApi,

    private val database: MyShopDatabase,

    private val channelId: String,

    private val parameters: ListingFilterParameters,

    private val listingType: ListingType,

    private val onTotalRowUpdate: suspend (Int) -> Unit
) : RemoteMediator<Int, ProductListingItemEntity>() {
    /**
     * Lets callers construct the mediator with a ChannelId; it passes the ChannelId's string value
     * to the primary constructor.
     */
    companion object {
        /** The mediator as the product repository creates it: a channel id and a page-count callback. */
        operator fun invoke(
            productService: ProductApi,
            database: MyShopDatabase,
            channelId: ChannelId,
            parameters: ListingFilterParameters,
            listingType: ListingType,
            onPageLoadedCallback: suspend (Int) -> Unit,
        ) = ProductRemoteMediator(productService, database, channelId.value, parameters, listingType, onPageLoadedCallback)
    }


    /**
     * The DAO that receives the inserted pages and performs the per-channel delete or sync in
     * refreshListingByType.
     */
    private val productDao = database.chatDao()

    /**
     * Next 1-based page to request; it is held between load calls, and only REFRESH resets it.
     */
    private var currentPage = 1

    override suspend fun initialize(): InitializeAction {
        // The network is always refreshed on start, even when the database already holds rows for
        // this channel.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ProductListingItemEntity>
    ): MediatorResult {
        return try {
            // The exception thrown here is caught below, so a blank channel id ends as
            // MediatorResult.Error, not a crash.
            if (channelId.isNullOrBlank()) {
                throw NullPointerException("channelId is null or blank!")
            }

            // Example: REFRESH requests page 1 and leaves currentPage at 2; the next APPEND
            // requests page 2 and leaves it at 3.
            val page = when (loadType) {
                LoadType.REFRESH -> {
                    currentPage = 1
                    currentPage
                }

                LoadType.PREPEND -> {
                    // Listings only grow forward, so prepend reports its end without a request.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }

                LoadType.APPEND -> {
                    currentPage
                }
            }

            Logger.info("🏃Fetching Product listing page = $currentPage...")

            val response = productService.getProducts(
                channelId = channelId,
                query = parameters.query,
                page = page,
                perPage = state.config.pageSize,
                sortingAttribute = parameters.sortingAttribute,
                sortingOrder = parameters.sortingOrder,
                giftGroups = parameters.giftGroups,
                giftOptions = parameters.giftOptions?.toTypedArray(),
                statuses = parameters.statuses?.toTypedArray(),
                preorderOptions = parameters.preorderOptions?.toTypedArray()
            )
            // Runs before the empty check, so the total is reported even when the refresh finds
            // nothing.
            onTotalRowUpdate(response.totalRow)

            // Increase the page number
            currentPage++

            if (loadType == LoadType.REFRESH && response.data.isEmpty()) {
                // The channel's stored rows are still cleared or synced, so stale items disappear,
                // and the error signals an empty result.
                refreshListingByType()
                return MediatorResult.Error(Resources.NotFoundException())
            }

            val productListingItems =
                response.data.map { dto -> dto.asEntity(channelId, listingType) }

            // Clearing and inserting share one transaction so observers never see the gap between
            // them.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    refreshListingByType()
                }

                productDao.insertProducts(productListingItems.toTypedArray())
            }

            // A short page ends paging. With pageSize 20, a page of 13 items ends it, while
            // exactly 20 leads to one more APPEND.
            MediatorResult.Success(
                endOfPaginationReached = response.data.isEmpty() ||
                        response.data.size < state.config.pageSize
            )
        } catch (ex: Exception) {
            // The log message depends on the exception type, but every failure becomes
            // MediatorResult.Error.
            Logger.error(
                ex, when (ex) {
                    is IOException -> "Failed to fetch inventory items due to a IOException"
                    is HttpException -> "Failed to fetch inventory items due to a HttpException"
                    else -> "Failed to fetch inventory items due to an unexpected error"
                }
            )

            MediatorResult.Error(ex)
        }
    }

    /**
     * Listing deletes the channel's rows and SearchResult calls syncProducts; any other type
     * leaves existing rows in place.
     */
    private suspend fun refreshListingByType() {
        when (listingType) {
            ListingType.Listing -> {
                productDao.deleteProducts(channelId)
            }

            ListingType.SearchResult -> {
                productDao.syncProducts(channelId)
            }

            else -> {}
        }
    }
}
