/*
 * Loads a paged coupon list from the remote coupon service into a local Room cache, one page
 * number at a time. Paging calls initialize to decide whether a refresh runs at start, then load
 * for each refresh or append, while prepend does nothing. Each fetched page is mapped to entities
 * tagged with the channel and listing kind and inserted in a transaction. The reported total row
 * count goes to onTotalRowUpdate. The page counter is kept between load calls and reset only on
 * refresh.
 */
package app.coupon4

import android.content.res.Resources
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import coupon.CouponApi
import coupon.listCoupons
import coupon2.CouponKind
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.database.model.CouponListingItemEntity
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import java.io.IOException
import retrofit2.HttpException
import textutil.isNullOrBlankText
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class CouponListingRemoteMediator(
    private val listingType: CouponKind,
    private val database: MyShopDatabase,
    private val service: CouponApi,
    private val channelId: String,
    private val parameters: CouponListingFilterParameters,
    private val onTotalRowUpdate: suspend (Int) -> Unit,
    /** `true`: Promptly clears the cache before the initial page fetch. */
    private val clearCacheBeforeFirstPageFetch: Boolean,
) : RemoteMediator<Int, CouponListingItemEntity>() {

    /**
     * Next page to request, counted from 1; refresh resets it and each returned response advances
     * it, so append continues after the last fetched page.
     */
    private var pageIndex = 1
    private val dao = database.couponDao()
    private suspend fun clearCache() = dao.clearCouponListings(channelId, listingType)

    /**
     * Search kinds wipe cached rows and refresh only when the query has non-blank text, so a null
     * or blank query leaves an empty list; other kinds always refresh.
     */
    override suspend fun initialize(): InitializeAction {
        Timber.d("Initial Refresh: $listingType")
        return when (listingType) {
            CouponKind.SearchNorleRaCoupon,
            CouponKind.SearchSellerCoupon -> {
                // Search listings always start from an empty cache
                clearCache()
                if (parameters.searchQuery?.isNotBlank() == true)
                    InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH
            }
            CouponKind.NorleRaCoupon,
            CouponKind.SellerCoupon
            -> InitializeAction.LAUNCH_INITIAL_REFRESH
        }.let { action ->
            val logText = when (action) {
                InitializeAction.LAUNCH_INITIAL_REFRESH -> "🏁 Launching the Initial Refresh..."
                InitializeAction.SKIP_INITIAL_REFRESH -> "⏩ Skipping the Initial Refresh..."
            }
            Timber.d(logText)
            action
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CouponListingItemEntity>
    ): MediatorResult = try {
        // Checked before any clearing or network call; the thrown exception is caught below and
        // returned as an error result.
        if (channelId.isNullOrBlankText()) {
            throw NullPointerException("channelId is null or blank!")
        }

        // With the flag set, old rows are removed before the fetch, so the list empties even if
        // the fetch then fails; otherwise clearing waits for the transaction below.
        if (loadType == LoadType.REFRESH && clearCacheBeforeFirstPageFetch) {
            clearCache()
        }

        val loadKey = when (loadType) {
            LoadType.REFRESH -> {
                pageIndex = 1
                pageIndex
            }
            LoadType.PREPEND -> {
                // Pages only grow forward from page 1, so prepend reports its end at once.
                return MediatorResult.Success(true)
            }
            LoadType.APPEND -> {
                pageIndex
            }
        }

        Timber.d("🏃Fetching Coupon page = $pageIndex...")
        val itemsResponse = service.listCoupons(channelId, loadKey, state.config.pageSize, parameters)
        onTotalRowUpdate(itemsResponse.totalRow)

        // For example, refresh fetches page 1 and leaves 2 here; if totalPage is 1, then 2 exceeds
        // it and paging ends.
        pageIndex++

        if (loadType == LoadType.REFRESH && itemsResponse.data.isEmpty()) {
            // An empty first page drops stale rows and is reported as an error rather than an
            // empty success.
            clearCache()
            MediatorResult.Error(Resources.NotFoundException())
        } else {

            val entities = itemsResponse.data.map { it.asEntity(channelId, listingType) }

            // Clearing and inserting in one transaction replaces old rows with the new page in a
            // single step.
            database.withTransaction {
                if (loadType == LoadType.REFRESH && !clearCacheBeforeFirstPageFetch) {
                    clearCache()
                }
                dao.insertCoupons(*entities.toTypedArray())
            }
            // Paging ends when a page comes back empty or short, or when the next page index
            // exceeds totalPage.
            MediatorResult.Success(
                itemsResponse.data.isEmpty() ||
                    itemsResponse.data.size < state.config.pageSize ||
                    pageIndex > itemsResponse.totalPage
            )
        }
    } catch (e: Exception) {
        // The kind is used only in the log text; every caught exception becomes an error result.
        val exceptionMessage = when (e) {
            is IOException -> "an IOException"
            is HttpException -> "a HttpException"
            else -> "an unexpected error"
        }

        Timber.e(e, "Failed to fetch coupon listing items due to $exceptionMessage")
        MediatorResult.Error(e)
    }
}
