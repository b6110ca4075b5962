/*
 * Checks that the variant editor from Koin refuses to save a percentage discount while the quota
 * is empty. Once the quota is typed and the editor's derived flows catch up, it must write the
 * discounted price, the quota and the price type onto the variant. The editor is built on the same
 * form the test reads back, so every assertion reads its result straight off the variant taken
 * from that form.
 */
package promotions

import androidx.compose.ui.text.input.TextFieldValue
import app.form.PromotionPriceType
import app.welmetia.viewmodel.WelmeTiaVariantEditorViewModel
import host.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import promotion.PromotionField.RuleType

/** The discount step's variant editor (Koin's, on a product of the editor's form): a discount in percent, and a quota. */
@RunWith(RobolectricTestRunner::class)
class VariantEditorTest {
    /**
     * Each test starts its own product session under its own shop id, and stopKoin afterwards
     * closes the Koin context so the next test does not inherit this one's graph.
     */
    @Before fun setUp() = ProductSession.start("shop-promotion-variant")
    @After fun tearDown() = stopKoin()

    @Test
    fun aPercentageIsSavedAsTheSalePriceOnceTheQuotaIsGiven() {
        // Only the first product form and its first variant are edited and checked; the rest of
        // the form is not looked at.
        val (_, form) = newPromotionEditor(1)
        val item = form.productForms.values.first()
        val variant = item.variants.first()

        // The editor's parameters are the form plus the product and variant ids, which is how a
        // save finds the variant to write into.
        val variantEditor = get<WelmeTiaVariantEditorViewModel>(WelmeTiaVariantEditorViewModel::class.java, null) {
            parametersOf(form, item.id, variant.id)
        }
        variantEditor.discountTypeState.value = PromotionPriceType.Percentage
        variantEditor.discountValueState.value = TextFieldValue("25")
        // No quota: refused, and nothing is written to the form.
        assertFalse(variantEditor.validateAndSave())
        assertTrue(variantEditor.validationErrors.getValue(RuleType.QuotaRule).isNotEmpty())
        assertEquals(null, variant.promotionPrice)

        variantEditor.quotaState.value = TextFieldValue("5")
        // Setting quotaState alone is not enough: validateAndSave is called only after quotaFlow
        // has parsed 5 and priceFlow holds a value, since both are derived from the text states.
        settle { variantEditor.quotaFlow.value == 5 && variantEditor.priceFlow.value != null }
        assertTrue(variantEditor.validateAndSave())
        // 25 % off the variant's price.
        assertEquals(variant.price.amount.toDouble() * 0.75, variant.promotionPrice!!.amount.toDouble(), 0.01)
        assertEquals(5, variant.quota)
        assertEquals(PromotionPriceType.Percentage, variant.priceType)
    }
}
