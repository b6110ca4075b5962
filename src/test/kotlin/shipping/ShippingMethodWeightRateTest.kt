package shipping

import host.settle
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** A shipping method priced by weight, added from the settings: its weight ranges set on their own screen. */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodWeightRateTest {
    private val run = StartRun()

    @Test
    fun aShippingMethodIsAddedWithItsWeightRanges() {
        val window = run.addFormWithCompany("Kerry Express")

        // Priced by weight: the weight ranges open on their own screen, the first range is set in its sheet.
        run.click(window, "Weight-based rate")
        settle { "Weight range*" in run.visibleTexts(window) }
        run.click(window, "Weight range*")
        settle { "Range 1" in run.visibleTexts(window) }
        run.click(window, "Range 1")
        settle { "Set" in run.visibleTexts(window) }
        run.type(window, 1, "5")
        run.type(window, 2, "40")
        run.click(window, "Set")
        settle { "0.00 kg to 5.00 kg" in run.visibleTexts(window) }
        run.click(window, "Save")

        // Back on the form, saved: the method keeps its range.
        settle { "Shipping information" in run.visibleTexts(window) }
        run.click(window, "Save")
        settle { savedMethods().isNotEmpty() }
        val method = savedMethods().single()
        assertEquals("WEIGHT_RATE", method["condition_type"]!!.jsonPrimitive.content)
        val range = method["weight_rates"]!!.jsonArray.single().jsonObject
        assertEquals(listOf("0.00", "5"), listOf(range["min"]!!.jsonPrimitive.content, range["max"]!!.jsonPrimitive.content))
        assertEquals("40", range["price"]!!.jsonPrimitive.content.toBigDecimal().stripTrailingZeros().toPlainString())
    }
}
