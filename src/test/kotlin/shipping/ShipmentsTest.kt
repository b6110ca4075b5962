package shipping

import app.shipment.ShipmentViewModel
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import host.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import host.shown
import order.model.ApiField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import shipment.Shipment
import start.StartRun

/**
 * The shop's shipments on the shipments screen's view model (`app.shipment.shipmentModule`'s, from the app's Koin), in the
 * signed-in shell: paged from the backend stand-in through the shipments' remote mediator and Room, searched, and a
 * Thai Post barcode made for a picked order.
 */
@RunWith(RobolectricTestRunner::class)
class ShipmentsTest {
    @Test
    fun theShopsShipmentsAreListedSearchedAndGetABarcode() {
        val viewModel = signedInShell(StartRun()).getViewModel<ShipmentViewModel>()

        // Last updated first.
        val all = shown(viewModel.shipmentsFlowState, { it.orderNo }) { it.size == 3 }
        assertEquals(listOf("SO-1002", "SO-1001", "SO-1003"), all.map { it.orderNo })

        // A search by the customer's name.
        viewModel.onSearchQueryChanged("malee")
        assertEquals(listOf("SO-1002"), shown(viewModel.shipmentsFlowState, { it.orderNo }) { it.size == 1 }.map { it.orderNo })

        // The picked Thai Post order, not printed yet, needs a barcode before printing: refused with Thai Post's field
        // errors while the shop's phone number and postcode are missing, made once the seller has given them.
        val order = all.first()
        viewModel.toggleShipment(order)
        assertTrue(viewModel.hasPrintableShipments())
        fun generate() {
            viewModel.setBarcodeLoading()
            viewModel.onGenerateBarcodes()
            settle { viewModel.barcodeResultsFlow.value[order.orderNo].let { it != null && it !is Result.Loading } }
        }
        generate()
        assertTrue(viewModel.barcodeResultsFlow.value[order.orderNo] is Result.Error)
        assertEquals(setOf(ApiField.SellerPhoneNumber, ApiField.SellerPostalCode), viewModel.shopInfoErrorsFlow.value[order.orderNo]?.keys)
        assertEquals(emptyList<Shipment>(), viewModel.getSelectedShipmentsToPrint())

        val shops = Backend.store.getValue("shops")
        shops[StartRoutes.TEST_CHANNEL] = JsonObject(shops.getValue(StartRoutes.TEST_CHANNEL).jsonObject +
            mapOf("telephone" to JsonPrimitive("0812345678"), "postcode" to JsonPrimitive("10110")))
        generate()
        assertTrue(viewModel.barcodeResultsFlow.value[order.orderNo] is Result.Success)
        assertEquals(listOf(order.orderNo), viewModel.getSelectedShipmentsToPrint().map { it.orderNo })
    }
}
