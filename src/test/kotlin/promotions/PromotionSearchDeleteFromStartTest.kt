/*
 * Drives search and delete through the app's screens against the test backend. Two promotions are
 * created directly through the use case, and the listing is opened through the home page's web
 * bridge. The search button is found by its content description, a word is set on the field and
 * submitted with its IME action, and the result is checked to hold only one promotion. That
 * promotion's detail then deletes it, and the backend's store is read to confirm that the other
 * one remains.
 */
package promotions

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.promotion.CreateWelmeTiaPromotionUseCase
import app.webview.WebViewBridge
import backend.Backend
import backend.StartRoutes
import chat.tap
import chat.window
import com.linecorp.renvizo.R
import host.homeWith
import host.settle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import promotion.PromotionUpdateForm
import start.StartRun

/**
 * Flash sales from the launcher: the listing's search finds a promotion by a typed word and not the other, opens it, and
 * its detail's options delete it after the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionSearchDeleteFromStartTest {
    @Test
    fun theSearchFindsAPromotionWhoseDetailDeletesIt() {
        val run = StartRun()
        val (main, home) = run.homeWith("order-management.wow-items-promotion.android")
        val create = get<CreateWelmeTiaPromotionUseCase>(CreateWelmeTiaPromotionUseCase::class.java)
        val variant = PromotionUpdateForm.ProductVariant(11, 2, 10, Money.of(CurrencyUnit.of("THB"), 90.0))
        // The two start one and two days ahead at the same time of day, so they never overlap.
        for ((name, days) in listOf("Lunch deals" to 1L, "Night market" to 2L)) {
            val start = ZonedDateTime.now().plusDays(days)
            runBlocking { create(null, PromotionUpdateForm(null, name, start, start.plusHours(3), listOf(PromotionUpdateForm.Product(500, listOf(variant))))) }
        }

        val page = home.requireView().findViewById<WebView>(R.id.webview)
        (shadowOf(page).getJavascriptInterface("renvizo") as WebViewBridge).navigateByNative("wow-item-list")
        // The later promotion showing means the listing has loaded.
        settle { run.window("Night market") != null }
        fun described(label: String) = run.semanticsNodes(main.window.decorView)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
        check(run.click(described(main.getString(R.string.search))!!))
        // The list disappearing is the sign that the search screen has replaced it.
        settle { run.window("Night market") == null }
        val screen = main.window.decorView
        // The field is looked up afresh on each call because recomposition replaces the nodes, and
        // the first node that takes text is the search field.
        fun field() = run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString("lunch"))
        // Waits until the field shows the typed word before the search is submitted.
        settle { field().config.getOrNull(SemanticsProperties.EditableText)?.text == "lunch" }
        field().config[SemanticsActions.OnImeAction].action!!()
        settle { run.window("Lunch deals") != null }
        // The absence is checked within the window that holds the result.
        assertFalse("Night market" in run.visibleTexts(run.window("Lunch deals")!!))

        run.tap("Lunch deals")
        settle { run.window("Promotion Details") != null }
        fun more() = run.window("Promotion Details")?.let { window ->
            run.semanticsNodes(window).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("More options") == true }
        }
        settle { more() != null }
        check(run.click(more()!!))
        run.tap(main.getString(R.string.promotion_action_delete))
        // Delete asks first, and nothing is removed until this dialog's button is tapped.
        settle { run.window(main.getString(R.string.promotion_confirm_delete_title)) != null }
        run.tap(main.getString(R.string.promotion_confirm_delete_button))
        settle { names().size == 1 }
        assertEquals(listOf("Night market"), names())
    }

    /** The names of the promotions that the backend keeps. */
    private fun names() = synchronized(Backend.store) {
        // The store is read under its lock, which only keeps out writers that lock the same
        // object.
        Backend.store.getValue("promotions/${StartRoutes.TEST_CHANNEL}").values.map { it.jsonObject["name"]?.jsonPrimitive?.content }
    }
}
