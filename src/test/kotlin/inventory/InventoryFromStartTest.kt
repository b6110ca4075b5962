package inventory

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.webview.WebViewBridge
import backend.Backend
import com.linecorp.renvizo.R
import com.linecorp.renvizo.feature.inventory.presentation.InventoryFragment
import host.fragments
import host.homeWith
import host.settle
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * Stock from the launcher: signed in to the shop, the home page's bridge opens the stock listing (its toggle on at the
 * toggle service), which lists the shop's items; a tapped item opens the stock editor's sheet, whose new stock is saved.
 */
@RunWith(RobolectricTestRunner::class)
class InventoryFromStartTest {
    @Test
    fun theHomeOpensTheStockListingAndAStockChangeIsSaved() {
        val run = StartRun()
        val (main, home) = run.homeWith("order-management.stock-manager.android")

        // The page's bridge call for the stock route.
        val page = home.requireView().findViewById<WebView>(R.id.webview)
        assertTrue((shadowOf(page).getJavascriptInterface("renvizo") as WebViewBridge).navigateByNative("inventory-list"))
        settle { fragments(main).any { it is InventoryFragment } && "Canvas tote bag" in run.visibleTexts(main.window.decorView) }
        // Newest first, as many rows as the screen holds, under the shop's item count.
        val listed = run.visibleTexts(main.window.decorView)
        assertTrue(listed.toString(), listOf("4 items", "Linen apron", "Ceramic mug", "Canvas tote bag").all { it in listed })

        // The row opens the editor's sheet; the new stock is typed and saved.
        run.click(main.window.decorView, "Canvas tote bag")
        settle { run.semanticsNodes(main.window.decorView).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = run.semanticsNodes(main.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("7"))
        run.click(main.window.decorView, main.getString(android.R.string.ok))
        // The backend keeps it, and the list shows it again.
        settle { "7 in stock" in run.visibleTexts(main.window.decorView) }
        assertEquals("7", Backend.store.getValue("inventory").getValue("1002").jsonObject["on_hand"]!!.jsonPrimitive.content)
        assertTrue(run.visibleTexts(main.window.decorView).toString(), "7 in stock" in run.visibleTexts(main.window.decorView))
    }
}
