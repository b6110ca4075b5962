/*
 * Exposes the repository's pending shipment count flow unchanged.
 */
package app.shipment2

import app.repository.ShipmentRepository
import kotlinx.coroutines.flow.Flow

class ShipmentCountProvider(
    private val shipmentRepository: ShipmentRepository
) {
    fun observeShipmentCount(): Flow<Int> = shipmentRepository.getPendingCount()
}
