package shipping

import host.settle
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** A shipping method added from the shipping settings, as a seller adds one: the form, its company, its fee, saved, listed. */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodAddTest {
    @Test
    fun aShippingMethodIsAddedFromTheSettingsAndListed() {
        val run = StartRun()
        // The company picked in its list prefills the method's name.
        val window = run.addFormWithCompany("Kerry Express")

        // Its fixed fee typed (the third field: name, description, fee), then saved: back on the list, which shows it.
        run.type(window, 2, "45")
        run.click(window, "Save")
        settle { savedMethods().isNotEmpty() && "Shipping information" !in run.visibleTexts(window) }
        val method = savedMethods().single()
        assertEquals("Kerry Express", method["name"]!!.jsonPrimitive.content)
        assertEquals("45", method["price"]!!.jsonPrimitive.content.toBigDecimal().stripTrailingZeros().toPlainString())
        settle { "Kerry Express" in run.visibleTexts(window) }
        assertTrue(run.visibleTexts(window).toString(), run.visibleTexts(window).containsAll(listOf("Shipping settings", "Kerry Express")))
    }

    @Test
    fun aShippingMethodWithoutANameIsRefusedWithTheNamesMessage() {
        val run = StartRun()
        val window = run.addFormWithCompany("Seller delivery")

        // The prefilled name cleared, the fee typed, then saved: the backend refuses it, the form stays with the name's message.
        run.type(window, 0, "")
        run.type(window, 2, "60")
        run.click(window, "Save")
        settle { "Shipment name cannot be blank" in run.visibleTexts(window) }
        val texts = run.visibleTexts(window)
        assertTrue(texts.toString(), texts.containsAll(listOf("Shipping information", "Shipment name cannot be blank")))
        assertTrue(savedMethods().isEmpty())
    }
}
