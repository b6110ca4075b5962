/*
 * Drives the discount step's sheets through the real routes on a Koin-made editor. The
 * apply-to-all quota sheet's confirmed value lands on every variant in the form, and the
 * delete-variant sheet's confirmation marks each variant disabled until the product leaves the
 * form. Each assertion reads the form object shared with the screen, not the UI.
 */
package promotions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.welmetia.EditorRoute
import chat.tap
import com.linecorp.renvizo.R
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

/** The discount step's sheets (its routes, on the editor's view model that Koin makes): apply-to-all and the removals. */
@RunWith(RobolectricTestRunner::class)
class DiscountStepSheetsTest {
    @Before fun setUp() = ProductSession.start("shop-promotion-sheets")
    @After fun tearDown() = stopKoin()

    /**
     * A new StartRun per test instance, used for its screen helpers.
     */
    private val run = StartRun()

    @Test
    fun applyToAllSetsOneQuotaForEveryVariant() {
        val (editor, form) = newPromotionEditor(2)
        val (activity, _) = hostRoutes(EditorRoute.DiscountStep.route) { includeDiscountFormRoutes(it) { editor } }
        val screen = activity.window.decorView
        // The list's header opens the rules' menu, whose quota opens its value sheet.
        settle { activity.getString(R.string.product_text_apply_to_all_button) in run.visibleTexts(screen) }
        run.click(screen, activity.getString(R.string.product_text_apply_to_all_button))
        settle { activity.getString(R.string.rule_quota) in run.visibleTexts(screen) }
        run.click(screen, activity.getString(R.string.rule_quota))
        settle { activity.getString(R.string.apply_to_all_quota_title) in run.visibleTexts(screen) }
        // The first node that accepts text is taken as the quota field of the sheet that is now
        // open.
        run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("7"))
        run.click(screen, activity.getString(R.string.apply_to_all_confirm))
        // Collected once from both products; settle then waits on the quota of these same objects.
        val variants = form.productForms.values.flatMap { it.variants }
        settle { variants.all { it.quota == 7 } }
        assertEquals(variants.map { 7 }, variants.map { it.quota })
    }

    @Test
    fun aConfirmedRemovalTakesTheProductsLastVariantAndSoTheProductOut() {
        val (editor, form) = newPromotionEditor(1)
        // single() fails unless the form holds exactly one product.
        val item = form.productForms.values.single()
        val (activity, navController) = hostRoutes(EditorRoute.DiscountStep.route) { includeDiscountFormRoutes(it) { editor } }
        settle { item.name in run.visibleTexts(activity.window.decorView) }
        item.variants.forEach { variant ->
            navController().navigate(EditorRoute.DeleteProductVariantBottomSheet(item.id, variant.id).route)
            run.tap(activity.getString(R.string.welmetia_discount_remove_confirm))
            settle { variant.disablingCause != null }
        }
        // Once the last variant is disabled, the product's key is gone from productForms.
        settle { form.productForms.isEmpty() }
        assertEquals(emptyList<Long>(), form.productForms.keys.toList())
        // After the confirmations, the controller is back on the step itself.
        assertEquals(EditorRoute.DiscountStep.route, navController().currentDestination?.route)
    }
}
