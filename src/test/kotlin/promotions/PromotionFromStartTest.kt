package promotions

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.promotion.CreateWelmeTiaPromotionUseCase
import app.webview.WebViewBridge
import backend.Backend
import backend.StartRoutes
import chat.tap
import chat.window
import com.linecorp.renvizo.R
import com.linecorp.renvizo.feature.welmetia.presentation.WelmeTiaFragment
import host.fragments
import host.homeWith
import host.settle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import promotion.PromotionUpdateForm
import start.StartRun

/**
 * Flash sales from the launcher: signed in to the shop, the home page's bridge opens the promotions (their toggle on at
 * the toggle service); a running promotion opens its detail, whose options pause it and then duplicate it into the editor.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionFromStartTest {
    @Test
    fun theHomeOpensThePromotionsAndARunningOneIsPausedAndDuplicated() {
        val run = StartRun()
        val (main, home) = run.homeWith("order-management.wow-items-promotion.android")
        // A flash sale that started an hour ago, of one variant of the shop's first product.
        val start = ZonedDateTime.now().minusHours(1)
        val variant = PromotionUpdateForm.ProductVariant(11, 2, 10, Money.of(CurrencyUnit.of("THB"), 90.0))
        val lunch = PromotionUpdateForm(null, "Lunch deals", start, start.plusHours(3), listOf(PromotionUpdateForm.Product(500, listOf(variant))))
        runBlocking { get<CreateWelmeTiaPromotionUseCase>(CreateWelmeTiaPromotionUseCase::class.java)(null, lunch) }

        val page = home.requireView().findViewById<WebView>(R.id.webview)
        assertTrue((shadowOf(page).getJavascriptInterface("renvizo") as WebViewBridge).navigateByNative("wow-item-list"))
        settle { fragments(main).any { it is WelmeTiaFragment } && run.window("Lunch deals") != null }
        run.tap("Lunch deals")
        settle { run.window("Promotion Details") != null && run.window("Lunch deals") != null }
        moreOptions(run)
        run.tap(main.getString(R.string.promotion_action_pause))
        settle { paused() == "true" }
        assertEquals("true", paused())

        moreOptions(run)
        run.tap(main.getString(R.string.promotion_action_duplicate))
        val title = main.getString(R.string.w_promotions_title_duplicate)
        settle { run.window(title) != null }
        assertTrue(run.window(title) != null)
    }

    /** The detail's app bar button that opens its options sheet. */
    private fun moreOptions(run: StartRun) {
        fun button() = run.window("Promotion Details")?.let { window ->
            run.semanticsNodes(window).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("More options") == true }
        }
        settle { button() != null }
        check(run.click(button()!!))
    }

    /** Whether the backend keeps the promotion paused. */
    private fun paused() = Backend.store.getValue("promotions/${StartRoutes.TEST_CHANNEL}").values.single().jsonObject["paused"]?.jsonPrimitive?.content
}
