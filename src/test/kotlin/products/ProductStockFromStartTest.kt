package products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A product's stock from the launcher: the editor's Stock row (a product without variants) opens its sheet, whose Save
 * sets the typed stock on the product; the editor's Save sends it to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProductStockFromStartTest {
    @Test
    fun theStockSetInItsSheetIsSaved() = with(StartRun()) {
        val main = openEditorOn("Linen apron")
        click(main.window.decorView, "Stock")
        val view = main.window.decorView
        settle { "Set the stock" in visibleTexts(view) }
        val field = { semanticsNodes(view).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text in setOf("13", "40") } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString("40"))
        settle { field().config[SemanticsProperties.EditableText].text == "40" }
        val saves = { semanticsNodes(view).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } == "Save" } }
        check(click(saves().last())) { "the sheet's Save takes no click" }
        settle { "Set the stock" !in visibleTexts(view) && "40" in visibleTexts(view) }

        click(view, main.getString(app.product.R.string.product_editor_save))
        settle { savedProductField("503", "stock") == "40" }
        assertEquals("40", savedProductField("503", "stock"))
    }
}
