package shipping

import androidx.navigation.findNavController
import app.di8.goOnline
import app.resources2.IdRes
import app.route.AppRoute
import backend.Backend
import backend.ShipmentRoutes
import backend.StartRoutes
import chat.tap
import host.homeWith
import host.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import navigation.destinations.navigateToDestination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A Thai Post order sent to print from the shipments (opened from the launcher's home) by a shop whose sender details
 * are complete: after Thai Post's notice the order gets its tracking number from Thai Post, and its thermal label is
 * previewed with the shop as the sender.
 */
@RunWith(RobolectricTestRunner::class)
class PrintParcelLabelBarcodeTest {
    private val run = StartRun()

    private fun barcode() = ShipmentRoutes.of(StartRoutes.TEST_CHANNEL).first { it["order_no"] == JsonPrimitive("SO-1002") }["barcode"]

    @Test
    fun aThaiPostOrderGetsItsTrackingNumberAndItsLabelIsPreviewed() {
        goOnline()
        // The Thai Post API toggle under the name the app asks the toggle service for (app name, feature name).
        val (main, _) = run.homeWith("line-oms-frontend.thai-post")
        // The shop as the backend keeps it, given the sender's phone number and postcode.
        java.net.URL("http://127.0.0.1:${Backend.PORT}/channels/${StartRoutes.TEST_CHANNEL}/e-commerce/api/v1/shop").readText()
        val shops = Backend.store.getValue("shops")
        synchronized(Backend.store) {
            shops[StartRoutes.TEST_CHANNEL] = JsonObject(shops.getValue(StartRoutes.TEST_CHANNEL).jsonObject +
                mapOf("telephone" to JsonPrimitive("0812345678"), "postcode" to JsonPrimitive("10110")))
        }
        assertTrue(main.findNavController(IdRes.nav_host_fragment).navigateToDestination(main, AppRoute.PRINT_PARCEL_LABELS))
        val window = main.window.decorView
        settle { "#SO-1002" in run.visibleTexts(window) }
        run.click(window, "#SO-1002")
        run.click(window, "Print labels")
        run.tap("Got it")

        // The order's tracking number made by Thai Post (kept by the backend), then its label previewed.
        var label = emptyList<String>()
        settle { barcode() != null && run.visibleTexts(window).also { label = it }.contains("Order SO-1002") && barcode()!!.jsonPrimitive.content in label }
        val trackingNumber = barcode()!!.jsonPrimitive.content
        assertTrue(trackingNumber, Regex("EM\\d{9}TH").matches(trackingNumber))
        assertTrue(label.toString(), label.containsAll(listOf("Sender", "Tel. 0812345678", "Receiver", "Malee K.", "Order SO-1002", trackingNumber)))
    }
}
