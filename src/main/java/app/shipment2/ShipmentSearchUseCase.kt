/*
 * Runs a paged shipment search by passing the caller's filters to ShipmentRepository, together
 * with the refresh token read from ChannelPreferences. Every filter argument, including nulls, is
 * passed through untouched.
 */
package app.shipment2

import androidx.paging.PagingData
import app.repository.ChannelPreferences
import app.repository.ShipmentRepository
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentSortBy
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import kotlinx.coroutines.flow.Flow
import shipment.Shipment

class ShipmentSearchUseCase(
    private val shipmentRepository: ShipmentRepository,
    private val userRepository: ChannelPreferences,
) {
    fun searchShipments(
        search: String?,
        shipmentStatus: List<ShipmentStatus>?,
        sortBy: ShipmentSortBy?,
        sortOrder: SortingOrder?,
        isPendingPrint: Boolean?
    ): Flow<PagingData<Shipment>> {
        // A missing refresh token becomes an empty string, so the search is still sent rather than
        // the call failing here.
        return shipmentRepository.searchShipments(
            refreshToken = userRepository.getRefreshToken() ?: "",
            search = search,
            shipmentStatus = shipmentStatus,
            sortBy = sortBy,
            sortOrder = sortOrder,
            isPendingPrint = isPendingPrint,
        )
    }
}
