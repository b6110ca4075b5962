package products

import app.product.R
import backend.Backend
import backend.StartRoutes
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.StartRun

/**
 * A product edited from the launcher: the listing's row opens the editor on the product, its name field takes a new
 * name and Save sends it to the backend, which keeps it; a save that the backend refuses (the product deleted
 * meanwhile) is reported as failed, not as saved.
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

    @Test
    fun saveReportsAnErrorWhenTheBackendNoLongerHasTheProduct() = with(StartRun()) {
        val main = renameInEditor("Linen apron", "Linen apron, long")
        synchronized(Backend.store) { Backend.store["products/${StartRoutes.TEST_CHANNEL}"]!!.remove("503") }
        click(main.window.decorView, main.getString(R.string.product_editor_save))

        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Submission error", ShadowToast.getTextOfLatestToast())
    }
}
