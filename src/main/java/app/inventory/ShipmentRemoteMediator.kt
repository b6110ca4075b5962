/*
 * Fills the local Room shipment cache for one channel, one page at a time, from the remote
 * shipment API for a Paging 3 pager. A refresh restarts at page 1. It clears the channel's cached
 * rows in the same transaction that inserts the new page. An append requests the page held in a
 * counter, which goes up after each fetch. Prepend never makes a request. Each response's total
 * row count goes to the callback before caching, and any caught failure is logged and returned as
 * an error result.
 */
package app.inventory

import android.content.res.Resources
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.database.model.ShipmentEntity
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentSortBy
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import java.io.IOException
import order.shipment.ShipmentApi
import retrofit2.HttpException
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
internal class ShipmentRemoteMediator(
    private val channelId: String,
    private val search: String?,
    private val shipmentStatus: List<ShipmentStatus>?,
    private val sortBy: ShipmentSortBy?,
    private val sortOrder: SortingOrder?,
    private val isPendingPrint: Boolean?,
    private val myShopDatabase: MyShopDatabase,
    private val shipmentService: ShipmentApi,
    private val totalSizeCallBack: (Int) -> Unit
) : RemoteMediator<Int, ShipmentEntity>() {

    private val shipmentDao = myShopDatabase.shipmentDao
    /**
     * Next page to request, kept across load calls; only a REFRESH resets it, so appends depend on
     * the loads that came before.
     */
    private var pageNumber = 1

    override suspend fun initialize(): InitializeAction {
        // Always refreshes at startup, so cached rows are replaced before any append runs.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ShipmentEntity>
    ): MediatorResult {
        try {
            // Check channelId
            if (channelId.isNullOrBlank()) {
                // The exception is caught below and returned as MediatorResult.Error, not thrown
                // to Paging.
                throw NullPointerException("channelId is null or blank!")
            }

            val loadKey = when (loadType) {
                LoadType.REFRESH -> {
                    pageNumber = 1
                    pageNumber
                }

                // The cache only grows at the end, so prepend reports end of pagination without a
                // request.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> pageNumber
            }
            val pageSize = state.config.pageSize
            val shipmentItems = shipmentService.listShipments(
                channelId = channelId,
                page = loadKey,
                perPage = pageSize,
                search = search,
                shipmentStatus = shipmentStatus,
                sortBy = sortBy,
                sortOrder = sortOrder,
                isPendingPrint = isPendingPrint
            )

            //notify the total number of shipmentItem
            totalSizeCallBack.invoke(shipmentItems.totalRow)

            // After a refresh fetches page 1, the counter becomes 2, so the next APPEND asks for
            // page 2.
            pageNumber++

            // Empty refresh response -> clear the cached shipments and report an error
            if (loadType == LoadType.REFRESH && shipmentItems.data.isNullOrEmpty()) {
                // An empty first page deletes the channel's old rows outside the transaction and
                // reports NotFoundException.
                shipmentDao.deleteShipments(channelId)
                return MediatorResult.Error(Resources.NotFoundException())
            }

            myShopDatabase.withTransaction {

                // Remove old cache data if refresh / reload data
                if (loadType == LoadType.REFRESH) {
                    // Deleting inside the insert transaction means observers never see an empty
                    // cache between the two steps.
                    shipmentDao.deleteShipments(channelId)
                }

                val result = shipmentItems.data.map { it.asEntity(channelId) }

                shipmentDao.insertShipments(result)
            }

            // A short page ends pagination: with pageSize 20, a page of 13 rows stops further
            // appends.
            return MediatorResult.Success(
                endOfPaginationReached = shipmentItems.data.isNullOrEmpty() || shipmentItems.data.size < pageSize
            )
        } catch (e: IOException) {
            // Specific exception types are caught before the general Exception, so each gets its
            // own log message.
            Timber.e(e, "Failed to fetch shipments due to a IOException")
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            Timber.e(e, "Failed to fetch shipments due to a HttpException")
            return MediatorResult.Error(e)
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch shipments due to unexpected error")
            return MediatorResult.Error(e)
        }
    }

}
