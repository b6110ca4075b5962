package products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import backend.StartRoutes
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A product's variants from the launcher: the editor's Variations row opens the variant editor on the product's two
 * colours; Next opens the price editor, whose Apply to all opens a sheet that sets the typed price on every variant
 * (its keyboard's Done); the field editors' Next and
 * Done lead back to the form, whose Save sends the variants' prices to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProductVariantPriceFromStartTest {
    @Test
    fun aPriceAppliedToAllVariantsIsSaved() = with(StartRun()) {
        val main = openListing()
        val view = main.window.decorView
        withOptions("503", "Colour", listOf("Red", "Blue"))
        click(view, "Linen apron")
        settle { "Variations" in visibleTexts(view) }
        click(view, "Variations")
        settle { "Next" in visibleTexts(view) }
        click(view, "Next")
        settle { "Apply to all variants" in visibleTexts(view) }
        clickLast(view, "Apply to all")
        settle { "Set the price of all variants" in visibleTexts(view) }
        val field = { semanticsNodes(view).last { SemanticsProperties.EditableText in it.config } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString("99"))
        settle { field().config[SemanticsProperties.EditableText].text == "99" }
        field().config[SemanticsActions.OnImeAction].action!!()
        settle { "Set the price of all variants" !in visibleTexts(view) }
        for (step in listOf("Next", "Next", "Done")) { settle { step in visibleTexts(view) }; clickLast(view, step) }

        val save = main.getString(app.product.R.string.product_editor_save)
        settle { save in visibleTexts(view) }
        click(view, save)
        settle { savedPrices("503") == listOf("99", "99") }
        assertEquals(listOf("99", "99"), savedPrices("503"))
    }

    private fun StartRun.clickLast(view: android.view.View, label: String) {
        val node = semanticsNodes(view).last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } == label }
        check(click(node)) { "$label takes no click" }
    }

    private fun savedPrices(id: String) = synchronized(Backend.store) {
        (Backend.store["products/${StartRoutes.TEST_CHANNEL}"]!![id] as JsonObject)["product_variants"]!!.jsonArray
            .map { it.jsonObject["price"]!!.jsonPrimitive.content.toBigDecimal().stripTrailingZeros().toPlainString() }
    }
}

/** Gives the stored product [id] a first option level [name] of [values], each a variant of its own (the product's variant copied). */
fun withOptions(id: String, name: String, values: List<String>) = synchronized(Backend.store) {
    val product = Backend.store["products/${StartRoutes.TEST_CHANNEL}"]!![id] as JsonObject
    val variant = product["product_variants"]!!.jsonArray.first().jsonObject
    val variants = values.mapIndexed { index, value ->
        JsonObject(variant + mapOf("id" to JsonPrimitive(id.toLong() * 1000 + index), "variant_option_value1" to JsonPrimitive(value)))
    }
    changeStoredProduct(id, "has_variant" to JsonPrimitive(true), "variant_option_name1" to JsonPrimitive(name), "product_variants" to JsonArray(variants))
}
