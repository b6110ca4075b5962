package products

import app.product.R
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A product edited from the launcher: the listing's row opens the editor on the product, its name field takes a new
 * name and Save sends it to the backend, which keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductEditFromStartTest {
    @Test
    fun theEditorSavesANewNameTypedIntoItsNameField() = with(StartRun()) {
        val main = renameInEditor("Ceramic mug", "Ceramic mug, blue")
        click(main.window.decorView, main.getString(R.string.product_editor_save))

        settle { savedProductName("502") == "Ceramic mug, blue" }
        assertEquals("Ceramic mug, blue", savedProductName("502"))
    }
}
