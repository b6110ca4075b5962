package products

import chat.tap
import chat.window
import com.linecorp.renvizo.R
import host.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The selection's other error dialogs from the launcher: the visibility screen's Show refused by the backend for a
 * prohibited product (1913) or, in a shop that isn't verified, for a pre-order product (1947). (The no-selection dialog
 * isn't reached: the share button is disabled while nothing is picked. The error report: ProductBulkErrorReportFromStartTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ProductBulkErrorDialogsFromStartTest {
    @After fun asBefore() = shopAsSeeded()

    @Test
    fun aProhibitedProductCannotBeShown() = with(StartRun()) {
        val main = openSelectionSheet("Ceramic mug", "Linen apron")
        changeStoredProduct("503", "product_status" to JsonPrimitive("PROHIBITION"))
        showPicked(main)
        assertDialogShows(main, R.string.product_error_prohibited_title, R.string.product_error_prohibited_message)
    }

    @Test
    fun anUnverifiedShopCannotShowAPreorderProduct() = with(StartRun()) {
        val main = openSelectionSheet("Ceramic mug", "Linen apron")
        changeStoredProduct("503", "preorder" to JsonObject(storedField("503", "preorder")!!.jsonObject + ("option" to JsonPrimitive("SHIPPING_PERIOD"))))
        showPicked(main)
        assertDialogShows(main, R.string.product_error_preorder_title, R.string.product_error_preorder_message)
    }
}

/** From the selection's sheet, the visibility screen asked to show the picked products. */
private fun StartRun.showPicked(main: androidx.fragment.app.FragmentActivity) {
    tap("Product visibility")
    settle { "Change visibility" in visibleTexts(main.window.decorView) }
    click(main.window.decorView, "Show")
    click(main.window.decorView, "Apply")
}

/** The dialog titled [title] shows [message], and the backend kept Ceramic mug as it was (hidden). */
private fun StartRun.assertDialogShows(main: androidx.fragment.app.FragmentActivity, title: Int, message: Int) {
    settle { window(main.getString(title)) != null }
    assertTrue(visibleTexts(window(main.getString(title))!!).contains(main.getString(message)))
    assertEquals("false", savedProductField("502", "display_status"))
}
