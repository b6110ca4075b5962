/*
 * Hosts the discount step's routes in a bottom-sheet navigation host, on an editor view model that
 * already holds two of the shop's products. It then picks the name Z-to-A preset from the presets
 * sheet and checks both the products' sequence order and that navigation stays on the step. A
 * second test composes the manual reordering screen straight from a success result holding two
 * items with the same name, and counts their rows.
 */
package promotions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.welmetia.EditorRoute
import app.form.EditableItem
import app.welmetia.R
import app.welmetia.discount.ManualReorderingScreen
import com.linecorp.renvizo.core.common.result.Result
import discount.includeDiscountFormRoutes
import host.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.joda.money.Money
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import start.StartRun

/** The discount step (its routes, on the editor's view model that Koin makes): its products, sorted by a preset. */
@RunWith(RobolectricTestRunner::class)
class DiscountOrderingTest {
    /**
     * Each test runs on its own named session, and stopKoin after it drops the global Koin context
     * so the next setUp starts a fresh one.
     */
    @Before fun setUp() = ProductSession.start("shop-promotion-ordering")
    @After fun tearDown() = stopKoin()

    @Test
    fun theStepListsTheProductsAndTheNameDescendingPresetOrdersThemFromZToA() {
        val (editor, form) = newPromotionEditor(2)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Assigned during composition, so it is read only after settle has let the content
        // compose.
        lateinit var navController: NavHostController
        activity.setContent {
            val sheets = rememberBottomSheetNavigator()
            navController = rememberNavController(sheets)
            ModalBottomSheetLayout(sheets) {
                // The routes are handed the shared editor, so the step shows the form that
                // newPromotionEditor filled.
                NavHost(navController, EditorRoute.DiscountStep.route) { includeDiscountFormRoutes(navController) { editor } }
            }
        }
        val run = StartRun()
        val screen = activity.window.decorView
        settle { form.productForms.values.first().name in run.visibleTexts(screen) }
        // The app bar's presets button opens the presets' sheet.
        val presets = activity.getString(R.string.welmetia_discount_sort_presets)
        // ContentDescription is a list of strings: orEmpty gives nodes without one an empty list,
        // and in looks for an entry equal to the presets label.
        run.click(run.semanticsNodes(screen).first { presets in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        settle { activity.getString(R.string.promotion_preset_name_z_a) in run.visibleTexts(screen) }
        run.click(screen, activity.getString(R.string.promotion_preset_name_z_a))
        // The order comes from each product form's sequence, not from the map's iteration order;
        // for example, names Apron and Mug must read Mug, Apron after the Z-to-A preset.
        val ordered = form.productForms.values.sortedBy { it.sequence }.map { it.name }
        assertEquals(ordered.sortedDescending(), ordered)
        assertEquals(EditorRoute.DiscountStep.route, navController.currentDestination?.route)
    }

    @Test
    fun theManualOrderingListsTwoProductsThatShareAName() {
        // Both items share the name Mug and differ in id; the last argument is that id as an Int.
        fun item(id: Long) = EditableItem(id, "Mug", Money.parse("THB 100"), Money.parse("THB 100"), null, "", false, true, true, null, mutableStateListOf(), id.toInt())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ManualReorderingScreen(Result.Success(listOf(item(1), item(2))), {}, {}) }
        val run = StartRun()
        // This holds only when two separate Mug texts are shown, so rows for equal names must not
        // collapse into one.
        settle { run.visibleTexts(activity.window.decorView).count { it == "Mug" } == 2 }
        assertEquals(2, run.visibleTexts(activity.window.decorView).count { it == "Mug" })
    }
}
