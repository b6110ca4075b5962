package promotions

import app.welmetia.EditorRoute
import app.welmetia.R
import app.welmetia.editor.includeProductFormRoutes
import discount.includeDiscountFormRoutes
import host.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import start.StartRun

/** The editor's product step through its routes, on the view model that Koin makes. */
@RunWith(RobolectricTestRunner::class)
class PromotionEditorStepsTest {
    @Before fun setUp() = ProductSession.start("shop-promotion-steps")
    @After fun tearDown() = stopKoin()

    @Test
    fun theProductStepPicksAProductAndGoesOnToTheDiscountStep() {
        val (editor, form) = newPromotionEditor(0)
        val (activity, navController) = hostRoutes(EditorRoute.ProductPickerStep.route) { navController ->
            includeProductFormRoutes(navController) { editor }
            includeDiscountFormRoutes(navController) { editor }
        }
        val run = StartRun()
        val screen = activity.window.decorView
        // The shop's products for the promotion's slot; a tapped one is picked, and the confirm button goes on.
        settle { "Ceramic mug" in run.visibleTexts(screen) }
        run.click(screen, "Ceramic mug")
        settle { form.productForms.values.any { it.name == "Ceramic mug" } }
        assertEquals(listOf("Ceramic mug"), form.productForms.values.map { it.name })
        run.click(screen, activity.getString(R.string.product_picker_empty))
        settle { navController().currentDestination?.route == EditorRoute.DiscountStep.route && "Ceramic mug" in run.visibleTexts(screen) }
        assertEquals(EditorRoute.DiscountStep.route, navController().currentDestination?.route)
    }
}
