package products

import chat.window
import com.linecorp.renvizo.R
import host.settle
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The editor's refusal from the launcher: a product that a running promotion holds is refused by the backend (1410) when
 * saved, which the editor reports in the promotion-in-progress dialog; its name stays.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPromotionInProgressFromStartTest {
    @Test
    fun savingAProductInAPromotionShowsThePromotionDialog() = with(StartRun()) {
        val main = renameInEditor("Linen apron", "Linen apron, long")
        changeStoredProduct("503", "is_currently_in_promotion" to JsonPrimitive(true))
        click(main.window.decorView, main.getString(app.product.R.string.product_editor_save))

        val title = main.getString(R.string.product_error_promotion_title)
        settle { window(title) != null }
        assertTrue(visibleTexts(window(title)!!).contains(main.getString(R.string.product_error_promotion_message)))
        assertEquals("Linen apron", savedProductName("503"))
    }
}
