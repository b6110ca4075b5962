/*
 * Serves paged shipment search results for a channel. A Pager reads pages from a database paging
 * source, while a ShipmentRemoteMediator fetches matching shipments from ShipmentApi into the
 * database and invalidates the source factory after loads. Each loaded entity is mapped to its
 * external model. The mediator's total-size callback pushes counts into a state flow held by the
 * repository, which getPendingCount exposes read-only.
 */
package app.repository

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.inventory.ShipmentRemoteMediator
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.database.model.asExternalModel
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentSortBy
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import order.shipment.ShipmentApi
import shipment.Shipment

class ShipmentRepositoryImpl constructor(
    private val myShopDatabase: MyShopDatabase,
    private val shipmentService: ShipmentApi
) : ShipmentRepository {

    /**
     * Starts at 0 until the first mediator callback. It is one field per repository instance, so
     * the most recent search's count overwrites any earlier one.
     */
    private val totalCountFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    override fun searchShipments(
        channelId: String,
        search: String?,
        shipmentStatus: List<ShipmentStatus>?,
        sortBy: ShipmentSortBy?,
        sortOrder: SortingOrder?,
        isPendingPrint: Boolean?
    ): Flow<PagingData<Shipment>> {
        // The same factory goes to both the mediator's invalidatingAfterLoad and the Pager, so
        // invalidation reaches the paging sources the Pager actually created.
        val sources = InvalidatingPagingSourceFactory { myShopDatabase.notificationDao().pagingSource(channelId) }
        val pagingFlow = Pager(
            config = PagingConfig(pageSize = 25, initialLoadSize = 25),
            remoteMediator = ShipmentRemoteMediator(
                channelId = channelId,
                search = search,
                shipmentStatus = shipmentStatus,
                sortBy = sortBy,
                sortOrder = sortOrder,
                isPendingPrint = isPendingPrint,
                myShopDatabase = myShopDatabase,
                shipmentService = shipmentService,
                totalSizeCallBack = { totalCount ->
                    totalCountFlow.value = totalCount
                }
            ).invalidatingAfterLoad(sources),
            pagingSourceFactory = sources
        ).flow
        // The outer map runs over the flow of PagingData, and the inner PagingData.map converts
        // each entity as its page is emitted.
        return pagingFlow.map { it.map { notificationEntity ->
            notificationEntity.asExternalModel()
        } }
    }

    override fun getPendingCount(): Flow<Int> {
        return totalCountFlow.asStateFlow()
    }
}
