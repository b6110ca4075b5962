package shipping

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import app.di8.goOnline
import app.resources2.IdRes
import app.route.AppRoute
import chat.tap
import chat.window
import host.homeWith
import host.settle
import navigation.destinations.navigateToDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The shipments to print parcel labels for, opened from the launcher's home through its print-parcel-labels route
 * (`ShipmentFragment`): listed, searched by the buyer's name, and a picked Thai Post order sent to print, which tells of
 * Thai Post's tracking numbers first and then refuses them while the shop's phone number and postcode are missing.
 */
@RunWith(RobolectricTestRunner::class)
class PrintParcelLabelsTest {
    private val run = StartRun()

    private fun orders(window: android.view.View) = run.visibleTexts(window).filter { it.startsWith("#SO-") }

    @Test
    fun shipmentsAreListedSearchedAndTheirBarcodesRefusedForTheShopsMissingDetails() {
        goOnline()
        val (main, _) = run.homeWith("thai-post")
        assertTrue(main.findNavController(IdRes.nav_host_fragment).navigateToDestination(main, AppRoute.PRINT_PARCEL_LABELS))
        val window = main.window.decorView
        // Last updated first (the third order is below the screen's fold).
        settle { orders(window).size >= 2 }
        assertEquals(listOf("#SO-1002", "#SO-1001"), orders(window).take(2))
        assertTrue(run.visibleTexts(window).toString(), "Print parcel labels" in run.visibleTexts(window))

        // The search screen's query, searched, narrows the list to the buyer's order; the title shows the query.
        assertTrue(run.click(searchButton(run, window)))
        stepWithLayouts()
        settle { run.semanticsNodes(window).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = { run.semanticsNodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString("malee"))
        settle { true }
        field().config[SemanticsActions.OnImeAction].action!!()
        settle { orders(window) == listOf("#SO-1002") }
        assertTrue(run.visibleTexts(window).toString(), "malee" in run.visibleTexts(window))

        // Picked and sent to print: Thai Post's notice, then its tracking numbers refused for the shop's details.
        run.click(window, "#SO-1002")
        run.click(window, "Print labels")
        run.tap("Got it")
        settle { run.window("Your shop's details are incomplete") != null }
        val dialog = run.visibleTexts(run.window("Your shop's details are incomplete")!!)
        assertTrue(dialog.toString(), dialog.containsAll(listOf("Continue to print", "Account settings")))
    }
}
