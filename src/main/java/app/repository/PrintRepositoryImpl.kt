/*
 * Serves shipment tracking from the print API. requestShipmentUpdate records the latest print date
 * for the given order numbers. observeTrackingInfo fetches print data for one order and maps each
 * returned order to a PrintOrder.
 */
package app.repository

import app.print.PrintOrder
import com.linecorp.renvizo.core.data.model.asExternalPrintProducts
import com.linecorp.renvizo.core.data.model.asExternalPrintRecipientContact
import com.linecorp.renvizo.core.data.model.asExternalPrintSenderContact
import com.linecorp.renvizo.core.data.model.asExternalPrintShipping
import com.linecorp.renvizo.core.data.model.asExternalPrintShop
import com.linecorp.renvizo.core.network.model.order.print.UpdateLatestPrintDateRequest
import kotlinx.coroutines.flow.flow
import network.PrintApi

internal class PrintRepositoryImpl(
    private val printService: PrintApi,
) : ShipmentTrackingRepository {
    override suspend fun requestShipmentUpdate(channelId: String, orderNo: List<String>) {
        printService.updatePrintDate(channelId, UpdateLatestPrintDateRequest(orderNo))
    }

    /**
     * The flow is cold, so getPrint runs on each collection, emits one list and completes, and
     * failures from the call reach the collector. Sender and shop both come from the shared
     * data.shop, so every PrintOrder in the list carries the same shop.
     */
    override fun observeTrackingInfo(channelId: String, orderNo: String) = flow {
        val data = printService.getPrint(channelId, orderNo).data
        emit(
            data.orders.map {
                PrintOrder(
                    shipping = it.asExternalPrintShipping(),
                    recipient = it.asExternalPrintRecipientContact(),
                    sender = data.shop.asExternalPrintSenderContact(),
                    shop = data.shop.asExternalPrintShop(),
                    products = it.asExternalPrintProducts(),
                )
            }
        )
    }
}
