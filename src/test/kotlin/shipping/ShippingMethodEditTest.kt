/*
 * Runs one listed method through its edit form. editForm seeds a single fixed-rate method in
 * Backend.store, opens the shipping settings from the signed-in shell and taps that method. The
 * test then renames it, saves, reopens it and deletes it. Each UI step is followed by a settle on
 * the texts of the screen the step should reach. The stored methods are read back through
 * savedMethods to check what was written.
 */
package shipping

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import app.resources2.IdRes
import app.route.AppRoute
import backend.Backend
import backend.ShippingRoutes
import backend.StartRoutes
import chat.tap
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import navigation.destinations.navigateToDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** A listed shipping method opened from the shipping settings in its edit form: renamed, then deleted. */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodEditTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own StartRun.
     */
    private val run = StartRun()

    /** The settings listing the shop's one method, opened in its edit form. */
    private fun editForm(): View {
        val activity = signedInShell(run)
        Backend.store.getOrPut("shippingMethods") { mutableMapOf() }[StartRoutes.TEST_CHANNEL] = JsonArray(listOf(buildJsonObject {
            put("id", 7); put("name", "Kerry next day"); put("description", "1-2 days"); put("can_customer_select", true)
            put("condition_type", "FIX_RATE"); put("is_cod", false); put("price", "45.00"); put("type", "STANDARD")
            put("shipment_company_id", 2); put("shipment_company", ShippingRoutes.companies[1])
        }))
        assertTrue(activity.findNavController(IdRes.nav_host_fragment).navigateToDestination(activity, AppRoute.SHIPPING_SETTINGS))
        val window = activity.window.decorView
        settle { "Kerry next day" in run.visibleTexts(window) }
        run.click(window, "Kerry next day")
        // The name also shows on the list, so the title is awaited as well, to be sure the form
        // has opened and been filled.
        settle { "Edit shipping method" in run.visibleTexts(window) && "Kerry next day" in run.visibleTexts(window) }
        return window
    }

    @Test
    fun aListedShippingMethodIsRenamedThenDeletedInItsEditForm() {
        val window = editForm()
        run.type(window, 0, "Kerry same day")
        run.click(window, "Save")
        settle { "Kerry same day" in run.visibleTexts(window) && "Edit shipping method" !in run.visibleTexts(window) }
        // Exactly one name, the new one: the save replaced the method rather than adding a second
        // one.
        assertEquals(listOf("Kerry same day"), savedMethods().map { it["name"]!!.jsonPrimitive.content })
        assertTrue(run.visibleTexts(window).toString(), "Kerry same day" in run.visibleTexts(window))

        // Opened again, deleted through its confirmation: the list is empty.
        run.click(window, "Kerry same day")
        settle { "Edit shipping method" in run.visibleTexts(window) }
        // The trash icon is found by its content description; the tap on the same label below hits
        // the confirmation's button.
        assertTrue(run.click(run.semanticsNodes(window).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Delete") }))
        run.tap("Delete")
        // Add shipping method is shown on the list, so this waits until the form has closed onto
        // an empty list.
        settle { savedMethods().isEmpty() && "Add shipping method" in run.visibleTexts(window) }
        assertTrue(savedMethods().isEmpty())
        assertTrue(run.visibleTexts(window).toString(), "Add shipping method" in run.visibleTexts(window))
    }
}
