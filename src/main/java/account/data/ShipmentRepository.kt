/*
 * Declares paged reads, list inserts and per-channel deletes for shipment entities keyed by
 * channel id.
 */
package account.data

import com.linecorp.renvizo.core.database.model.ShipmentEntity
import androidx.paging.PagingSource

interface ShipmentRepository {
    fun getShipmentListings(channelId: String): PagingSource<Int, ShipmentEntity>
    suspend fun insertShipments(shipmentEntities: List<ShipmentEntity>)
    suspend fun deleteShipments(channelId: String)
}
