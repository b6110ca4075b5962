package products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.product.R
import backend.Backend
import backend.StartRoutes
import host.openFromHome
import host.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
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
        val main = openFromHome("order-management.product-manager.android", "product")
        settle { "Ceramic mug" in visibleTexts(main.window.decorView) }
        click(main.window.decorView, "Ceramic mug")

        val save = main.getString(R.string.product_editor_save)
        fun nameField() = semanticsNodes(main.window.decorView).firstOrNull {
            it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Ceramic mug"
        }
        settle { nameField() != null && save in visibleTexts(main.window.decorView) }
        nameField()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Ceramic mug, blue"))
        click(main.window.decorView, save)

        settle { savedName() == "Ceramic mug, blue" }
        assertEquals("Ceramic mug, blue", savedName())
    }

    /** The seeded mug's name as the backend stand-in keeps it. */
    private fun savedName() = synchronized(Backend.store) {
        (Backend.store["products/${StartRoutes.TEST_CHANNEL}"] as? Map<*, *>)?.get("502")
            ?.let { (it as JsonObject)["product_name"]?.jsonPrimitive?.content }
    }
}
