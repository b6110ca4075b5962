package products

import com.linecorp.renvizo.R
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A new product from the launcher: the home page opens the product screen on its create link, which shows the editor's
 * form; its variation row opens the variant editor (its title, the first level's name and values, then Next).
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
}
