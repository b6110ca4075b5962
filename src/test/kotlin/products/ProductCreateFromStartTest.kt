package products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.R
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A new product from the launcher: the home page opens the product screen on its create link, which shows the editor's
 * form; its variation row opens the variant editor (its title, the first level's name and values, then Next). From the
 * listing, Add product opens the form; a product refused for its empty name is named and created, and the listing shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCreateFromStartTest {
    @Test
    fun theCreateLinkOpensTheEditorAndItsVariantEditor() {
        val run = StartRun()
        val main = run.clickInNewProductForm(R.string.product_editor_variation)
        settle { main.getString(R.string.variant_level_name_title) in run.visibleTexts(main.window.decorView) }
        val shown = run.visibleTexts(main.window.decorView)
        val expected = listOf(R.string.product_text_variant_editor_title, R.string.variant_level_values_title, R.string.product_text_primary_button_label).map(main::getString)
        assertTrue(shown.toString(), shown.containsAll(expected))
    }

    @Test
    fun aProductRefusedForItsEmptyNameIsNamedCreatedAndListed() = with(StartRun()) {
        val main = openListing()
        val view = main.window.decorView
        clickDescribed(main, "Add product")
        settle { "Price" in visibleTexts(view) }
        click(view, "Price")
        settle { "Set the price" in visibleTexts(view) }
        val field = { semanticsNodes(view).last { SemanticsProperties.EditableText in it.config } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString("275"))
        settle { field().config[SemanticsProperties.EditableText].text == "275" }
        check(click(semanticsNodes(view).last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } == "Save" }))
        settle { "Set the price" !in visibleTexts(view) }
        val create = main.getString(R.string.product_editor_create)
        click(view, create)
        settle { "Required." in visibleTexts(view) }

        semanticsNodes(view).first { SemanticsProperties.EditableText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Bamboo cutting board"))
        click(view, create)
        settle { "5 products found" in visibleTexts(view) && "Bamboo cutting board" in visibleTexts(view) }
        assertTrue(visibleTexts(view).toString(), create !in visibleTexts(view) && "5 products found" in visibleTexts(view))
    }
}
