package shipping

import backend.ShippingRoutes
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.Place
import host.settle
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A messenger company's method (a rider picks the parcels up): its pickup location is pinned on the map (the pin's
 * address looked up through the Maps web services' stand-in), moved to a place searched for (the Places stand-in), used,
 * shown on the form and saved with the method.
 */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodPickupMapTest {
    @Test
    fun thePickupLocationIsPinnedOnTheMapAndSavedWithTheMethod() {
        installMapsStandIn()
        val run = StartRun()
        val window = run.addFormWithCompany("City rider")
        settle { "Pin where the rider picks up your parcels" in run.visibleTexts(window) }

        run.click(window, "Pickup location*")
        settle { ShippingRoutes.PICKUP_ADDRESS in run.visibleTexts(window) }
        assertTrue(run.visibleTexts(window).toString(), "Pick-up location" in run.visibleTexts(window))
        // A place searched for (the place search's stand-in) and picked moves the pin there, whose address is then used.
        val siam = ShippingRoutes.places[1].address
        run.type(window, 0, "Siam")
        settle { siam in run.visibleTexts(window) }
        run.click(window, siam)
        settle { siam in run.visibleTexts(window) && ShippingRoutes.PICKUP_ADDRESS !in run.visibleTexts(window) }
        run.click(window, "Use this location")
        settle { "Shipping information" in run.visibleTexts(window) && siam in run.visibleTexts(window) }

        run.type(window, 2, "60")
        run.click(window, "Save")
        settle { savedMethods().isNotEmpty() }
        val method = savedMethods().single()
        assertEquals(siam, method["pinned_address"]!!.jsonObject["formatted"]!!.jsonPrimitive.content)
        assertEquals("13.74550000,100.53410000", method["pinned_location"]!!.jsonPrimitive.content)
    }

    @Test
    fun aPlaceAbroadWhoseCountryHoldsTheLettersThIsOutsideThailand() {
        fun inThailand(country: String) = Place("p", "Somewhere", Coordinate.zero, emptyList(), country).locatedInThailand
        assertTrue(inThailand("Thailand") && inThailand("ประเทศไทย"))
        assertFalse(inThailand("Netherlands") || inThailand("South Africa"))
    }
}
