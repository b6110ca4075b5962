package products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import chat.tap
import chat.window
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * A product's image from the launcher: a tap on the editor's image opens its actions (set as cover, change, delete);
 * Delete takes it off the product, which the editor's Save sends.
 */
@RunWith(RobolectricTestRunner::class)
class ProductImageFromStartTest {
    @Test
    fun aDeletedImageIsSavedOffTheProduct() = with(StartRun()) {
        val main = openEditorOn("Linen apron")
        val image = semanticsNodes(main.window.decorView).first {
            SemanticsActions.OnLongClick in it.config && SemanticsProperties.EditableText !in it.config
        }
        check(click(image)) { "the image takes no click" }
        settle { window("Set as cover") != null }
        tap("Delete")
        settle { window("Set as cover") == null }

        click(main.window.decorView, main.getString(app.product.R.string.product_editor_save))
        settle { savedProductField("503", "img_url") == "" }
        assertEquals("", savedProductField("503", "img_url"))
    }
}
