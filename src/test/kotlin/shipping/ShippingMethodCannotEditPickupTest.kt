/*
 * Seeds one messenger method flagged deleted_soon for the test channel, opens it from the shipping
 * settings in the signed-in shell, and checks that tapping its pickup location gives a notice
 * rather than the map. The method goes into Backend.store before the settings route is navigated,
 * so the list reads it when it loads. The taps then run through the StartRun helpers, each
 * followed by a settle on the texts the next step needs.
 */
package shipping

import androidx.navigation.findNavController
import app.resources2.IdRes
import app.route.AppRoute
import backend.Backend
import backend.ShippingRoutes
import backend.StartRoutes
import chat.tap
import chat.window
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import navigation.destinations.navigateToDestination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** A messenger method soon to be deleted, opened from the shipping settings: its pickup location can't be moved. */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodCannotEditPickupTest {
    @Test
    fun aMethodSoonDeletedTellsThatItsPickupLocationCantBeEdited() {
        installMapsStandIn()
        val run = StartRun()
        val activity = signedInShell(run)
        // Written after signedInShell and before the settings route, so the list finds this method
        // on its first load.
        Backend.store.getOrPut("shippingMethods") { mutableMapOf() }[StartRoutes.TEST_CHANNEL] = JsonArray(listOf(buildJsonObject {
            put("id", 9); put("name", "Rider same day"); put("description", ""); put("can_customer_select", true)
            put("condition_type", "FIX_RATE"); put("is_cod", false); put("price", "60.00"); put("type", "MESSENGER")
            put("shipment_company_id", 4); put("shipment_company", ShippingRoutes.companies[3]); put("deleted_soon", true)
            put("pinned_location", "13.74607208,100.54085684")
            put("pinned_address", buildJsonObject { put("formatted", ShippingRoutes.PICKUP_ADDRESS) })
        }))
        assertTrue(activity.findNavController(IdRes.nav_host_fragment).navigateToDestination(activity, AppRoute.SHIPPING_SETTINGS))
        val window = activity.window.decorView
        settle { "Rider same day" in run.visibleTexts(window) }
        run.click(window, "Rider same day")
        settle { "Edit shipping method" in run.visibleTexts(window) && ShippingRoutes.PICKUP_ADDRESS in run.visibleTexts(window) }

        run.click(window, "Pickup location*")
        run.tap("Got it")
        settle { run.window("You can't edit the pickup address") == null }
        // Pick-up location is the map picker's title, so its absence shows that the map never
        // opened and the edit form stayed.
        assertTrue(run.visibleTexts(window).toString(), "Edit shipping method" in run.visibleTexts(window) && "Pick-up location" !in run.visibleTexts(window))
    }
}
