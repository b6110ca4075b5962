package settings

import backend.Backend
import backend.StartRoutes.TEST_CHANNEL
import com.linecorp.renvizo.R
import host.openFromHome
import host.settle
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import start.StartRun

/**
 * The seller consent job from the launcher: a shop with MyPayment active that has not yet accepted the gifting consent
 * creates a new product with gifting allowed, so the editor's gifting terms (RalnoRioScreen) show the backend stand-in's
 * consent; ticked and accepted, the stand-in keeps the shop's acceptance and the editor comes back.
 */
@RunWith(RobolectricTestRunner::class)
class SellerConsentTest {
    private val statuses get() = Backend.store.getOrPut("myPaymentStatus") { mutableMapOf() }

    /** The test shop as the others find it: MyPayment not registered, the gifting consent accepted. */
    @After
    fun asBefore() {
        synchronized(Backend.store) { statuses.remove(TEST_CHANNEL) }
        (URL("http://127.0.0.1:${Backend.PORT}/channels/$TEST_CHANNEL/e-commerce/seller-consent/api/v1/consent/gifting").openConnection() as HttpURLConnection)
            .run { requestMethod = "PUT"; assertTrue(responseCode in setOf(200, 204)) }
    }

    @Test
    fun theGiftingTermsShowTheSellerConsentAndItsAcceptanceIsKept() {
        OnScreen.animationsOff()
        val run = StartRun()
        Backend.start()
        synchronized(Backend.store) {
            statuses[TEST_CHANNEL] = buildJsonObject { put("registerStatus", "APPROVED"); put("myPaymentStatus", true) }
            Backend.store.getValue("seller_consents").remove("$TEST_CHANNEL/gifting")
        }
        val main = run.openFromHome("order-management.product-manager.android", "product-create")
        val view = main.window.decorView
        val allowGift = main.getString(R.string.gifting_option_allow_gift)
        settle { run.visibleTexts(view).any { it.startsWith(allowGift) } }
        run.click(run.semanticsNodes(view).first { OnScreen.text(it).startsWith(allowGift) })
        run.click(view, main.getString(R.string.product_editor_create))

        val title = main.getString(R.string.gift_terms_title)
        settle { title in run.visibleTexts(view) && OnScreen.webView(main)?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val page = shadowOf(OnScreen.webView(main)!!).lastLoadDataWithBaseURL.data
        assertTrue(page, "คำสั่งซื้อของขวัญจะจัดส่งไปยังที่อยู่ที่ผู้รับระบุ" in page)

        OnScreen.toggle(view)
        OnScreen.press(view, main.getString(R.string.giftingTermsAcceptButtonLabel))
        settle { title !in run.visibleTexts(view) }
        val kept = synchronized(Backend.store) { Backend.store["seller_consents"]?.get("$TEST_CHANNEL/gifting")?.jsonObject }
        assertEquals("1", kept?.get("version")?.jsonPrimitive?.content)
        assertTrue(main.getString(R.string.gifting_title) in run.visibleTexts(view))
    }
}
