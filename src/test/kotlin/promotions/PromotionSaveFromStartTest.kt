package promotions

import android.view.View
import androidx.fragment.app.FragmentActivity
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.webview.WebViewBridge
import backend.Backend
import backend.StartRoutes
import chat.tap
import chat.window
import com.linecorp.renvizo.R
import com.linecorp.renvizo.feature.welmetia.presentation.WelmeTiaFragment
import com.linecorp.renvizo.feature.myshop.home.presentation.MyShopFragment
import host.fragments
import host.homeWith
import host.settle
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale
import start.StartRun

/**
 * A new flash sale from the launcher: the home page opens the promotions, whose create button opens the editor; the
 * info step takes a name, tomorrow and the evening slot, the product step a product, and on the discount step a
 * variant's sheet takes its sale price and quota; the step's save sends the promotion to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionSaveFromStartTest {
    private val run = StartRun()

    @Test
    fun aNewPromotionIsSavedWithAVariantsSalePriceAndQuota() {
        val (main, home) = run.homeWith("order-management.wow-items-promotion.android")
        run.saveNewPromotion(main, home, "Evening deals", promotion.TimeSlot.Evening)

        settle { saved() != null }
        val promotion = saved()!!
        assertEquals("Evening deals", promotion["name"]?.jsonPrimitive?.content)
        val variant = promotion["promotion_products"]!!.jsonArray.single().jsonObject["variants"]!!.jsonArray.single().jsonObject
        assertEquals(5, variant["quota"]?.jsonPrimitive?.content?.toInt())
        assertEquals(80.0, variant["discounted_price"]?.jsonPrimitive?.content?.toDouble())
    }

    /** The promotion that the backend keeps for the test shop, if any. */
    private fun saved() = Backend.store["promotions/${StartRoutes.TEST_CHANNEL}"]?.values?.singleOrNull()?.jsonObject
}

/**
 * From the shop's home: the promotions' create button opens the editor; the info step takes [name], tomorrow and
 * [slot], the product step the Ceramic mug, and its variant's sheet 80 as its sale price and 5 as its quota; then the
 * discount step's save.
 */
internal fun StartRun.saveNewPromotion(main: FragmentActivity, home: MyShopFragment, name: String, slot: promotion.TimeSlot) {
    val run = this
    val page = home.requireView().findViewById<WebView>(R.id.webview)
    assertTrue((shadowOf(page).getJavascriptInterface("renvizo") as WebViewBridge).navigateByNative("wow-item-list"))
    // The listing's app bar button that creates a promotion.
    val create = main.getString(R.string.create_promotion)
    fun createButton() = run.semanticsNodes(main.window.decorView).firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(create) == true
    }
    settle { fragments(main).any { it is WelmeTiaFragment } && createButton() != null }
    check(run.click(createButton()!!))

    // The info step: the name, then tomorrow in the date picker, then the slot.
    val nameLabel = main.getString(R.string.welmetia_editor_name_label)
    settle { run.window(nameLabel) != null }
    type(run.window(nameLabel)!!, 0, name)
    val select = main.getString(R.string.welmetia_editor_select_hint)
    run.tap(select)
    pickTomorrow(main.getString(R.string.core_ui_dialog_action_confirm))
    settle { run.window(LocalDate.now().plusDays(1).toString()) != null }
    run.tap(select)
    val slotRes = mapOf(promotion.TimeSlot.Morning to R.string.time_slot_morning, promotion.TimeSlot.Evening to R.string.time_slot_evening)
    val slotLabel = "${main.getString(slotRes.getValue(slot))} (${slot.label})"
    run.tap(slotLabel)
    settle { run.window(slotLabel) != null && run.window(nameLabel) != null }
    run.tap(main.getString(R.string.w_promotions_btn_next))

    // The product step: a product of the shop, then on.
    run.tap("Ceramic mug")
    run.tap(main.getString(R.string.product_picker_empty))

    // The discount step: the product's variant opens its sheet, which takes 80 as its price and 5 as its quota.
    val quotaLabel = main.getString(R.string.welmetia_discount_quota_label)
    settle { run.window("Ceramic mug") != null }
    check(run.click(run.semanticsNodes(run.window("Ceramic mug")!!).last { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(quotaLabel) } == true
    }))
    settle { run.window(quotaLabel) != null }
    type(run.window(quotaLabel)!!, 0, "80")
    type(run.window(quotaLabel)!!, 1, "5")
    run.tap(main.getString(R.string.welmetia_discount_confirm))
    settle { run.window(quotaLabel) == null }
    run.tap(main.getString(R.string.w_promotions_btn_create))
}

/** Types [text] into the [index]th text field of [window]. */
private fun StartRun.type(window: View, index: Int, text: String) {
    semanticsNodes(window).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle { true }
}

/** In the date picker: tomorrow's day (on the next month's page when it falls there), then the confirm button. */
private fun StartRun.pickTomorrow(confirm: String) {
    val tomorrow = LocalDate.now().plusDays(1)
    settle { window(confirm) != null }
    if (tomorrow.monthValue != LocalDate.now().monthValue) {
        check(click(semanticsNodes(window(confirm)!!).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> "next month" in d } == true }))
        settle { true }
    }
    // A day reads as its number, or (in its semantics) as its whole date.
    val day = tomorrow.dayOfMonth.toString()
    val month = tomorrow.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
    check(semanticsNodes(window(confirm)!!).filter { node ->
        val label = listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")).joinToString(" ").trim()
        label == day || (month in label && Regex("\\b$day\\b").containsMatchIn(label))
    }.any { click(it) })
    tap(confirm)
}
