package products

import app.product.R
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A product's category changed from the launcher: the editor's category row opens the category list, where a
 * category without sub-categories is picked; the row shows it, and Save sends it to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCategoryFromStartTest {
    @Test
    fun aPickedCategoryIsShownAndSaved() = with(StartRun()) {
        val main = openEditorOn("Ceramic mug")
        click(main.window.decorView, main.getString(R.string.product_editor_category))
        settle { visibleTexts(main.window.decorView).containsAll(listOf("Clothing", "Bags", "Kitchen")) }

        click(main.window.decorView, "Bags")
        val save = main.getString(R.string.product_editor_save)
        settle { save in visibleTexts(main.window.decorView) && "Bags" in visibleTexts(main.window.decorView) }
        click(main.window.decorView, save)

        settle { savedProductField("502", "category_id") == "2" }
        assertEquals("2", savedProductField("502", "category_id"))
    }
}
