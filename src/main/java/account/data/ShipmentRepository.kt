package account.data

import com.linecorp.renvizo.core.database.model.ShipmentEntity
import n5.x0_2

/**
 * Shipment listings are scoped per channel only.
 */
interface ShipmentRepository {
    fun getShipmentListings(channelId: String): x0_2<Int, ShipmentEntity>
    suspend fun insertShipments(shipmentEntities: List<ShipmentEntity>)
    suspend fun deleteShipments(channelId: String)
}
