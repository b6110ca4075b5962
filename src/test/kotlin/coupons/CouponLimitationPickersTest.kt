package coupons

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationPreference
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.PaymentMethod
import resources.StringResources
import start.StartRun

/**
 * The coupon limits from the launcher: the home page's bridge opens them, a category's picker limits the coupon to
 * one of its options, and the preference handed back to the page holds it.
 */
@RunWith(RobolectricTestRunner::class)
class CouponLimitationPickersTest {
    private val run = StartRun()

    /** The page offers the limit [key] (none picked yet: every option); its picker limits the coupon to [option] of [some]. */
    private fun pick(key: String, category: Int, some: Int, option: String, backs: Int = 2, find: (android.view.View) -> Unit = {}): CouponLimitationPreference {
        val main = run.launch(null)
        run.walk(main, null)
        val (_, limits) = run.openCouponLimits(main, """{"$key":[]}""")
        run.click(limits.window.decorView, limits.getString(category))
        run.click(limits.window.decorView, limits.getString(some))
        find(limits.window.decorView)
        // The picker's options load from the backend: wait for the one to pick.
        host.settle { option in run.visibleTexts(limits.window.decorView) }
        assertTrue(run.visibleTexts(limits.window.decorView).toString(), option in run.visibleTexts(limits.window.decorView))
        run.click(limits.window.decorView, option)
        repeat(backs) { limits.onBackPressedDispatcher.onBackPressed(); repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) } }
        // The screen sets its result from a coroutine: wait for it.
        host.settle { shadowOf(limits).resultCode == Activity.RESULT_OK }
        assertEquals(Activity.RESULT_OK, shadowOf(limits).resultCode)
        return shadowOf(limits).resultIntent.getParcelableExtra("couponLimitationPreferenceResult")!!
    }

    @Test
    fun aCouponIsLimitedToAPaymentChannel() {
        assertEquals(listOf(PaymentMethod.RabbitLinePay), pick("payments", StringResources.paymentChannelTitle, res.StringResources.selectSomeName, "Rabbit line pay").paymentMethods)
    }

    @Test
    fun aCouponIsLimitedToACustomerSegment() {
        assertEquals(listOf("RETURNING"), pick("customerSegments", StringResources.customerSegmentTitle, StringResources.customerSelectSome, "Returning customers").customerSegments)
    }

    @Test
    fun aCouponIsLimitedToOneOfTheShopsShippingMethods() {
        Backend.store.getOrPut("shippingMethods") { mutableMapOf() }["1000001"] = buildJsonArray {
            add(buildJsonObject {
                put("id", "7"); put("name", "Kerry Express"); put("can_customer_select", true); put("condition_type", "FLAT")
                put("description", ""); put("is_cod", false); put("is_eligible", true); put("max_price", 50)
                put("min_price", 50); put("shipment_company_id", 3); put("type", "DELIVERY"); put("weight_rates", 0)
            })
        }
        assertEquals(listOf(7L), pick("shipments", StringResources.shippingMethodTitle, coupon.limitation.R.string.shipping_method_limitation_label, "Kerry Express").shippingMethods)
    }

    @Test
    fun aCouponIsLimitedToAProductFoundBySearch() {
        val picked = pick("products", StringResources.productTitle, com.linecorp.renvizo.R.string.product_selection_add, "Ceramic mug", backs = 4) { screen ->
            // The selection's search row opens the search; a submitted query lists the products whose name has it.
            host.settle { "Cotton T-shirt" in run.visibleTexts(screen) }
            run.click(screen, screen.context.getString(com.linecorp.renvizo.R.string.product_search_hint))
            val field = run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(" mug "))
            field.config[SemanticsActions.OnImeAction].action!!()
            host.settle { "Ceramic mug" in run.visibleTexts(screen) && "Cotton T-shirt" !in run.visibleTexts(screen) }
            assertEquals(listOf("1 product found", "Ceramic mug"), run.visibleTexts(screen).filter { it.startsWith("1 product") || it.startsWith("C") })
        }
        assertEquals(listOf("Ceramic mug"), picked.products?.map { it.productName })
    }
}
