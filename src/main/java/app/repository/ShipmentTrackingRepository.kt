/*
 * Contract for requesting shipment updates for a channel's orders and observing one order's
 * tracking info as a flow.
 */
package app.repository

import app.print.PrintOrder
import kotlinx.coroutines.flow.Flow

interface ShipmentTrackingRepository {

    suspend fun requestShipmentUpdate(
        channelId: String,
        orderNo: List<String>,
    )

    fun observeTrackingInfo(channelId: String, orderNo: String): Flow<List<PrintOrder>>
}
