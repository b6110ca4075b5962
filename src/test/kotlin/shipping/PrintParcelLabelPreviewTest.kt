/*
 * Holds two tests. One goes from the launcher's home to the print-parcel-labels route, searches
 * through the search field's semantics actions, prints SO-1003 and checks the label texts and that
 * the backend's latest_print changed. The other renders OrderProducts alone in a bare
 * ComponentActivity and compares heading bounds with cell bounds.
 */
package shipping

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import app.di8.goOnline
import app.melvania.thermal.OrderProducts
import app.print.PrintProduct
import app.resources2.IdRes
import app.route.AppRoute
import backend.ShipmentRoutes
import backend.StartRoutes
import host.homeWith
import host.settle
import kotlinx.serialization.json.JsonPrimitive
import navigation.destinations.navigateToDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * An order that needs no Thai Post tracking number (a parcel carrier's), found by its buyer's name on the shipments
 * (opened from the launcher's home) and printed: the thermal label's preview shows the sender and the buyer, and the
 * order is marked printed. The label's product table puts each heading over its column.
 */
@RunWith(RobolectricTestRunner::class)
class PrintParcelLabelPreviewTest {
    private val run = StartRun()

    /**
     * Null when the order has no latest_print yet; first throws if SO-1003 is missing from the
     * channel's shipments.
     */
    private fun printedAt() = ShipmentRoutes.of(StartRoutes.TEST_CHANNEL).first { it["order_no"] == JsonPrimitive("SO-1003") }["latest_print"]

    @Test
    fun aCarriersOrderIsPreviewedOnItsThermalLabelAndMarkedPrinted() {
        goOnline()
        val (main, _) = run.homeWith("thai-post")
        // Kept so the test checks that the value changes, whatever value the backend writes.
        val before = printedAt()
        assertTrue(main.findNavController(IdRes.nav_host_fragment).navigateToDestination(main, AppRoute.PRINT_PARCEL_LABELS))
        val window = main.window.decorView
        // SO-1002 showing means the unfiltered list has loaded before the search starts.
        settle { "#SO-1002" in run.visibleTexts(window) }
        assertTrue(run.click(searchButton(run, window)))
        stepWithLayouts()
        // A lambda re-queries the semantics tree each time, because nodes are rebuilt after every
        // change.
        val field = { run.semanticsNodes(window).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        settle { field() != null }
        // Sets the query straight through the SetText action instead of typing it key by key.
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("anan"))
        settle { true }
        // Submits the query as the keyboard's action key would.
        field()!!.config[SemanticsActions.OnImeAction].action!!()
        // Both conditions are needed: SO-1003 present and SO-1002 gone shows the list filtered by
        // "anan", not merely loaded.
        settle { "#SO-1003" in run.visibleTexts(window) && "#SO-1002" !in run.visibleTexts(window) }
        run.click(window, "#SO-1003")
        run.click(window, "Print labels")

        var label = emptyList<String>()
        // label is captured inside the condition, so the assertion checks the same texts that
        // satisfied it.
        settle { run.visibleTexts(window).also { label = it }.any { it.startsWith("3 Sukhumvit Road") } }
        assertTrue(label.toString(), label.containsAll(listOf("Sender", "Receiver", "Anan W.")))
        // The print mark reaches the backend separately from the preview, so it gets its own wait.
        settle { printedAt() != before }
        assertNotEquals(before, printedAt())
    }

    @Test
    fun theProductTablesHeadingsStandOverTheirColumns() {
        // A bare activity, with no app start or backend, so only OrderProducts is laid out.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { OrderProducts(products = listOf(PrintProduct(1, "Mango", null, null, 7, ""))) }
        val screen = activity.window.decorView
        settle { "Mango" in run.visibleTexts(screen) }
        // Matches nodes by their exact joined text and takes the first; bounds are in the Compose
        // root's coordinates.
        val bounds = { text: String -> run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }.boundsInRoot }
        // SKU and PRODUCT are compared on their left edges, QTY on its right edge, so the quantity
        // column is held to right alignment.
        assertEquals(listOf(bounds("1.").left, bounds("Mango").left, bounds("7").right),
            listOf(bounds("SKU").left, bounds("PRODUCT").left, bounds("QTY").right))
    }
}
