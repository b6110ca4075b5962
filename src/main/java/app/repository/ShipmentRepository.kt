/*
 * Declares shipment access: a paged, filterable search streamed as PagingData, and a flow of the
 * pending count. All filters and sorting are nullable, while refreshToken is required for each
 * search.
 */
package app.repository

import androidx.paging.PagingData
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentSortBy
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import kotlinx.coroutines.flow.Flow
import shipment.Shipment

interface ShipmentRepository {

    fun searchShipments(
        refreshToken: String,
        search: String?,
        shipmentStatus: List<ShipmentStatus>?,
        sortBy: ShipmentSortBy?,
        sortOrder: SortingOrder?,
        isPendingPrint: Boolean?,
    ): Flow<PagingData<Shipment>>

    fun getPendingCount(): Flow<Int>
}
