package products

import backend.Backend
import backend.ShippingRoutes
import backend.StartRoutes.TEST_CHANNEL
import com.linecorp.renvizo.R
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.OnScreen
import java.net.HttpURLConnection
import java.net.URL
import start.StartRun

/**
 * The gifting wizard's own steps from the launcher, for a shop with MyPayment active and a delivery method that isn't
 * cash on delivery, which has not accepted the gifting terms: the selection's Gift option on a product without gifting
 * leads to the option step, then the group step, then the terms; accepted, the picked group is saved for the product.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGiftWizardFromStartTest {
    private fun call(method: String, path: String) =
        (URL("http://127.0.0.1:${Backend.PORT}/channels/$TEST_CHANNEL/$path").openConnection() as HttpURLConnection)
            .run { requestMethod = method; responseCode }

    @After
    fun asBefore() {
        shopAsSeeded()
        assertTrue(call("PUT", "e-commerce/seller-consent/api/v1/consent/gifting") in setOf(200, 204))
    }

    @Test
    fun theOptionGroupAndTermsStepsSaveThePickedGroup() {
        OnScreen.animationsOff()
        val run = StartRun()
        Backend.start()
        assertEquals(200, call("GET", "e-commerce/api/v2/product/502"))
        synchronized(Backend.store) {
            Backend.store.getOrPut("myPaymentStatus") { mutableMapOf() }[TEST_CHANNEL] =
                buildJsonObject { put("registerStatus", "APPROVED"); put("myPaymentStatus", true) }
            Backend.store.getOrPut("shippingMethods") { mutableMapOf() }[TEST_CHANNEL] = JsonArray(listOf(buildJsonObject {
                put("id", 7); put("name", "Kerry next day"); put("description", "1-2 days"); put("can_customer_select", true)
                put("condition_type", "FIX_RATE"); put("is_cod", false); put("price", "45.00"); put("type", "STANDARD")
                put("shipment_company_id", 2); put("shipment_company", ShippingRoutes.companies[1])
            }))
            val products = Backend.store.getValue("products/$TEST_CHANNEL")
            products["502"] = JsonObject(products["502"]!!.jsonObject + ("gift_option" to JsonPrimitive("NO_GIFT")))
        }
        val main = run.wizardFromSelection("Ceramic mug", "Gift option")
        val view = main.window.decorView
        synchronized(Backend.store) { Backend.store.getValue("seller_consents").remove("$TEST_CHANNEL/gifting") }

        // The option step: a gifting option for a product without one leads to the group step.
        val allowGift = main.getString(R.string.gifting_option_allow_gift)
        settle { run.visibleTexts(view).any { it.startsWith(allowGift) } }
        run.click(run.semanticsNodes(view).first { OnScreen.text(it).startsWith(allowGift) })
        val next = listOf(R.string.button_next, R.string.button_apply).map(main::getString)
        OnScreen.press(view, run.visibleTexts(view).first { it in next })

        // The group step: Birthday picked and confirmed.
        settle { "Birthday" in run.visibleTexts(view) }
        run.click(view, "Birthday")
        OnScreen.press(view, main.getString(R.string.button_confirm))

        // The terms: ticked and agreed, the groups are saved.
        settle { main.getString(R.string.gift_terms_title) in run.visibleTexts(view) }
        OnScreen.toggle(view)
        OnScreen.press(view, main.getString(R.string.button_agree))
        settle { storedField("502", "gift_groups")?.jsonArray?.isNotEmpty() == true }
        assertEquals(listOf("1"), storedField("502", "gift_groups")!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content })
        val kept = synchronized(Backend.store) { Backend.store["seller_consents"]?.get("$TEST_CHANNEL/gifting") }
        assertTrue(kept != null)
    }
}
