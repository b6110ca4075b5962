package promotions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.welmetia.EditorRoute
import app.welmetia.R
import app.welmetia.editor.includeProductFormRoutes
import app.welmetia.editor.includeWelmeTiaPromotionsEditorRoutes
import discount.includeDiscountFormRoutes
import host.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import start.StartRun

/** The editor's steps through their routes, on the view model that Koin makes: the product picker, and leaving the editor. */
@RunWith(RobolectricTestRunner::class)
class PromotionEditorStepsTest {
    @Before fun setUp() = ProductSession.start("shop-promotion-steps")
    @After fun tearDown() = stopKoin()

    @Test
    fun theProductStepPicksAProductAndGoesOnToTheDiscountStep() {
        val (editor, form) = newPromotionEditor(0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        activity.setContent {
            val sheets = rememberBottomSheetNavigator()
            navController = rememberNavController(sheets)
            ModalBottomSheetLayout(sheets) {
                NavHost(navController, EditorRoute.ProductPickerStep.route) {
                    includeProductFormRoutes(navController) { editor }
                    includeDiscountFormRoutes(navController) { editor }
                }
            }
        }
        val run = StartRun()
        val screen = activity.window.decorView
        // The shop's products for the promotion's slot; a tapped one is picked, and the confirm button goes on.
        settle { "Ceramic mug" in run.visibleTexts(screen) }
        run.click(screen, "Ceramic mug")
        settle { form.productForms.values.any { it.name == "Ceramic mug" } }
        assertEquals(listOf("Ceramic mug"), form.productForms.values.map { it.name })
        run.click(screen, activity.getString(R.string.product_picker_empty))
        settle { navController.currentDestination?.route == EditorRoute.DiscountStep.route && "Ceramic mug" in run.visibleTexts(screen) }
        assertEquals(EditorRoute.DiscountStep.route, navController.currentDestination?.route)
    }

    @Test
    fun leavingTheEditorWithAChangedNameAsksFirst() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        activity.setContent {
            val sheets = rememberBottomSheetNavigator()
            navController = rememberNavController(sheets)
            ModalBottomSheetLayout(sheets) {
                NavHost(navController, "promotions") {
                    composable("promotions") { Text("Promotions") }
                    includeWelmeTiaPromotionsEditorRoutes(navController)
                }
            }
        }
        val run = StartRun()
        val screen = activity.window.decorView
        settle { "Promotions" in run.visibleTexts(screen) }
        activity.runOnUiThread { navController.navigate(EditorRoute.Create.route) }
        fun nameField() = run.semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        settle { navController.currentDestination?.route == EditorRoute.InfoStep.route && nameField() != null }
        nameField()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Payday deals"))
        settle { run.semanticsNodes(screen).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Payday deals" } }

        // Back from the editor's first step would leave the editor: the unsaved name is confirmed first.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { navController.currentDestination?.route == EditorRoute.ConfirmLeaveDialog.route }
        assertEquals(EditorRoute.ConfirmLeaveDialog.route, navController.currentDestination?.route)
        assertTrue(navController.currentBackStack.value.any { it.destination.route == EditorRoute.InfoStep.route })
    }
}
