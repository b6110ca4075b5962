/*
 * Fetches monthly product performance pages for one channel and month from the dashboard API and
 * stores them in the Room table that Paging reads. Paging calls load with REFRESH and then APPEND.
 * The mediator keeps its own page counter instead of deriving keys from PagingState: a refresh
 * resets it to 1, and each returned response advances it. Prepends are never fetched. A refresh
 * replaces the cached rows for the channel and month, and failures are logged and returned as
 * error results.
 */
package app.inventory

import android.content.res.Resources
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.dashboard.api.DashboardApi
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.database.model.MonthlyProductPerformanceEntity
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import com.linecorp.renvizo.core.network.model.dashboard.MonthlyProductsPerformanceResponse
import account.data.MonthlyProductPerformanceRepository
import model.TrafficSourceItem
import logging.Logger
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

@OptIn(ExperimentalPagingApi::class)
class MonthlyProductPerformanceRemoteMediator(
    private val database: MyShopDatabase,
    private val dashboardService: DashboardApi,
    private val channelId: String,
    private val yearMonth: TrafficSourceItem,
    private val sortingAttribute: MonthlyProductPerformance.SortingAttribute?,
    private val sortingOrder: SortingOrder?
) : RemoteMediator<Int, MonthlyProductPerformanceEntity>() {

    private val dao: MonthlyProductPerformanceRepository = database.productDao()
    /**
     * Shared across load calls; holds the next page number that APPEND will request.
     */
    private var page = 1

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MonthlyProductPerformanceEntity>
    ): MediatorResult {
        try {
            // A blank channel id becomes an exception, which the catch block below returns as an
            // error result.
            if (channelId.isBlank()) {
                throw NullPointerException("channelId is null or blank!")
            }
            // For example, after a refresh fetches page 1 the counter is 2, so the next APPEND
            // requests page 2.
            val pageIndex = when (loadType) {
                LoadType.REFRESH -> {
                    page = 1
                    1
                }

                LoadType.PREPEND -> {
                    // Nothing is ever loaded before the first page, so prepend reports the end at
                    // once.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }

                LoadType.APPEND -> page
            }
            Logger.debug("🏃Fetching MonthlyProductPerformance page = $page...")

            val response = dashboardService.getMonthlyProductsPerformance(
                channelId = channelId,
                yearMonth = yearMonth.toYearMonthInt(),
                sortingAttribute = sortingAttribute,
                sortingOrder = sortingOrder?.value?.lowercase(),
                page = pageIndex,
                limit = state.config.pageSize
            ).data
            // The counter advances before the empty check, so an empty refresh still leaves it at
            // 2.
            page++
            // An empty first page clears the cached rows and is reported as an error
            if (loadType == LoadType.REFRESH && response.data.isEmpty()) {
                dao.deletePerformance(channelId = channelId, yearMonth = yearMonth)
                return MediatorResult.Error(Resources.NotFoundException())
            }
            val impressions = response.data.map { it.asEntity(channelId, yearMonth) }
            // Deleting and inserting in one transaction keeps readers from seeing an emptied table
            // without the new rows.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    dao.deletePerformance(channelId = channelId, yearMonth = yearMonth)
                }
                dao.insertPerformances(*impressions.toTypedArray())
            }
            // With pageSize 20, a page of 13 rows ends pagination and a page of 20 does not.
            return MediatorResult.Success(
                endOfPaginationReached = response.data.isEmpty() || response.data.size < state.config.pageSize
            )
        } catch (e: Exception) {
            val message = when (e) {
                is IOException -> "Failed to fetch MonthlyProductPerformance due to a IOException"
                is HttpException -> "Failed to fetch MonthlyProductPerformance due to a HttpException"
                is CancellationException -> {
                    Logger.info("Pagination coroutine cancelled...")
                    // Cancellation ends pagination as a success, so no error state is shown.
                    return MediatorResult.Success(true)
                }

                else -> "Failed to fetch MonthlyProductPerformance due to an unexpected error"
            }
            Logger.error(e, message)
            // Returning Error exposes the failure as a Paging load error.
            return MediatorResult.Error(e)
        }
    }
}
