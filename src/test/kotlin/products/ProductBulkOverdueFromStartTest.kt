package products

import backend.Backend
import backend.StartRoutes
import chat.tap
import chat.window
import host.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The selection's error dialog from the launcher: showing a hidden pre-order product whose shipping date has passed is
 * refused by the backend (1955), which the visibility screen reports in the overdue product's dialog; nothing changes.
 */
@RunWith(RobolectricTestRunner::class)
class ProductBulkOverdueFromStartTest {
    @Test
    fun anOverduePreorderCannotBeShown() = with(StartRun()) {
        val main = openListing()
        val preorder = synchronized(Backend.store) { Backend.store["products/${StartRoutes.TEST_CHANNEL}"]!!["502"]!!.jsonObject["preorder"]!!.jsonObject }
        changeStoredProduct("502", "preorder" to JsonObject(preorder + ("status" to JsonPrimitive("OVERDUE"))))
        longPress(main, "Ceramic mug")
        settle { "1 of 25 products" in visibleTexts(main.window.decorView) }
        click(main.window.decorView, "Share")
        tap("Product visibility")
        settle { "Change visibility" in visibleTexts(main.window.decorView) }
        click(main.window.decorView, "Show")
        click(main.window.decorView, "Apply")

        val title = main.getString(com.linecorp.renvizo.R.string.product_error_overdue_title)
        settle { window(title) != null }
        assertTrue(visibleTexts(window(title)!!).contains(main.getString(com.linecorp.renvizo.R.string.product_error_overdue_message)))
        assertEquals("false", savedProductField("502", "display_status"))
    }
}
