package promotions

import app.welmetia.EditorRoute
import app.welmetia.R
import app.welmetia.editor.includeProductFormRoutes
import discount.includeDiscountFormRoutes
import host.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZonedDateTime
import product.listing2.TimedListingFilterParameters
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

    @Test
    fun anotherTimeSlotIsAnotherProductSearch() {
        // The product step searches again only when its parameters differ from the last ones.
        fun search(start: ZonedDateTime) =
            TimedListingFilterParameters("mug", null, null, null, emptyList(), emptyList(), start, start.plusHours(3), emptyList())
        val evening = ZonedDateTime.now().withHour(18)
        assertNotEquals(search(evening), search(evening.withHour(9)))
    }
}
