package products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import backend.StartRoutes.TEST_CHANNEL
import chat.tap
import chat.window
import com.linecorp.renvizo.R
import host.settle
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.OnScreen
import start.StartRun

/**
 * The selection's error report from the launcher: a pre-order saved for two products of which one was deleted meanwhile
 * is kept for the other; the error report dialog counts the failure and its View details opens the report screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProductBulkErrorReportFromStartTest {
    @After fun asBefore() = shopAsSeeded()

    @Test
    fun aPartlyFailedPreorderSaveIsReported() = with(StartRun()) {
        OnScreen.animationsOff()
        synchronized(Backend.store) { Backend.store.getOrPut("sellerBadges") { mutableMapOf() }[TEST_CHANNEL] = JsonPrimitive(true) }
        val main = openSelectionSheet("Ceramic mug", "Linen apron")
        synchronized(Backend.store) { Backend.store["products/$TEST_CHANNEL"]!!.remove("503") }
        tap("Pre-order")
        val view = main.window.decorView
        val field = { semanticsNodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // The screen requests focus 10 ms (real time) after it opens: let that land before typing.
        settle { field() != null && "Apply" in visibleTexts(view) && semanticsNodes(view).any { it.config.getOrNull(SemanticsProperties.Focused) == true } }
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("14"))
        OnScreen.press(view, "Apply")
        settle { OnScreen.windows().size > 1 && "Change" in visibleTexts(OnScreen.windows().last()) }
        OnScreen.press(OnScreen.windows().last(), "Change")

        val title = main.getString(R.string.product_text_dialog_text)
        settle { window(title) != null }
        assertTrue(visibleTexts(window(title)!!).toString(), "1 of 2 products could not be updated." in visibleTexts(window(title)!!))
        tap(main.getString(R.string.product_text_error_report_confirm))
        settle { main.getString(R.string.product_text_error_report_title) in visibleTexts(view) }
        assertTrue(visibleTexts(view).toString(), main.getString(R.string.product_text_untitled_error_item) in visibleTexts(view))
        // The report numbers its rows from 1.
        assertTrue(visibleTexts(view).toString(), "1." in visibleTexts(view) && "0." !in visibleTexts(view))
        assertEquals("SHIPPING_PERIOD", storedField("502", "preorder")!!.jsonObject["option"]!!.jsonPrimitive.content)
    }
}
