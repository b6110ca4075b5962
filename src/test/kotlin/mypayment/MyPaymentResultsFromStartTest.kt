package mypayment

import android.app.Activity
import java.net.HttpURLConnection
import java.net.URL
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.mypayment.usecase.SaveMyPaymentFormDraftUseCase
import backend.Backend
import backend.StartRoutes.TEST_CHANNEL
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationActivity
import form.Address
import form.ShopInfo
import form.Website
import host.openFromHome
import host.settle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalDate
import start.StartRun

/** The national id and payout account of the test shop's owner, as the form that [ResultsWalk] opens holds them. */
private const val NATIONAL_ID = "1101700203450"
private val payout = listOf("004", "1234567890", "สมชาย ใจดี")

/** Another shop of the same owner. */
private const val OTHER_SHOP = "2000001"

/** The test shop owner's complete individual form, as a draft would keep it: every section filled in. */
internal fun completeIndividualForm(): MyPaymentVerificationIndividualForm {
    val document = Document("doc-1", "id-card.jpg", "http://127.0.0.1:${Backend.PORT}/files/id-card.jpg")
    val address = Address("99/1", "", "", "", "", "", "", "", "สีลม", "บางรัก", "กรุงเทพมหานคร", "10500")
    return MyPaymentVerificationIndividualForm.instance.let {
        it.copy(
            generalInfo = it.generalInfo.copy(
                firstName = "สมชาย", lastName = "ใจดี", nationalId = NATIONAL_ID, laserCode = "JT0000000000",
                birthdate = LocalDate.of(1980, 1, 1), email = "somchai@example.com", nationalIdDocument = document,
            ),
            address = address,
            shopInfo = ShopInfo("Green Shop", "GS001", "5999", "ของใช้", Website("link-1", "https://green.example")),
            payoutInfo = PayoutInfo(payout[0], payout[1], payout[2], PayoutInfo.SettlementOption.EveryMonday, document, null),
            phoneNumber = "0812345678",
        )
    }
}

/**
 * The verification form of the test shop, opened from the launcher (the home page's MyPayment route) on its complete
 * draft, whose submissions the backend stand-in answers from what it keeps: the shop's registration and the forms of
 * other shops.
 */
private class ResultsWalk {
    val run = StartRun()
    lateinit var screen: Activity

    private val statuses get() = Backend.store.getOrPut("myPaymentStatus") { mutableMapOf() }
    private val forms get() = Backend.store.getOrPut("myPaymentForms") { mutableMapOf() }

    fun windows(): List<View> {
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
    }

    fun texts() = windows().flatMap { run.visibleTexts(it) }

    /** The test shop unregistered, with nothing kept of it or of the other shop, and the MyPayment terms not accepted. */
    fun reset() = synchronized(Backend.store) {
        listOf(TEST_CHANNEL, OTHER_SHOP).forEach { statuses.remove(it); forms.remove(it) }
        Backend.store["seller_consents"]?.remove("$TEST_CHANNEL/mypayment")
    }

    /** Signs in, saves the complete form as the shop's draft and opens the form; [shown] is what the form shows first. */
    fun open(shown: String = "Submit") {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-verification-juristic-owner")
        val saved = runBlocking { getKoin().get<SaveMyPaymentFormDraftUseCase>()(ChannelId(TEST_CHANNEL), completeIndividualForm()) }
        assertTrue(saved.toString(), saved is Result.Success)
        val started = shadowOf(main).nextStartedActivity
        // The submission's progress animation runs for as long as it shows: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        screen = Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, started).setup().get()
        settle { shown in texts() }
        assertTrue(texts().toString(), shown in texts())
    }

    /** Submits the form (through the MyPayment terms while they are not accepted) and waits for [title]. */
    fun submit(title: String) {
        run.click(screen.window.decorView, "Submit")
        settle { title in texts() || "Accept and submit" in texts() }
        if ("Accept and submit" in texts()) {
            run.semanticsNodes(screen.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .let { check(run.click(it)) }
            run.click(screen.window.decorView, "Accept and submit")
            settle { title in texts() }
        }
        assertTrue(texts().toString(), title in texts())
    }

    /** Closes the dialog titled [title] with its button [button]: the form shows again, or the screen leaves. */
    fun close(title: String, button: String = "OK") {
        run.click(windows().last { title in run.visibleTexts(it) }, button)
        settle { screen.isFinishing || title !in texts() }
        assertTrue(texts().toString(), screen.isFinishing || title !in texts())
    }

    /** The other shop's form, as the backend keeps it: the same owner, paid out to [accountNo], its registration [status]. */
    fun otherShop(status: String, accountNo: String) = synchronized(Backend.store) {
        forms[OTHER_SHOP] = buildJsonObject {
            putJsonObject("generalInfo") { put("nid", NATIONAL_ID) }
            putJsonObject("payoutInfo") { put("bankId", payout[0]); put("accountNo", accountNo); put("accountName", payout[2]) }
        }
        statuses[OTHER_SHOP] = buildJsonObject { put("registerStatus", status); put("myPaymentStatus", status == "APPROVED") }
    }

    /** The shop has accepted the MyPayment terms before (as the consent screen accepts them). */
    fun acceptTerms() {
        val accept = URL("http://127.0.0.1:${Backend.PORT}/channels/$TEST_CHANNEL/e-commerce/seller-consent/api/v1/consent/mypayment")
            .openConnection() as HttpURLConnection
        accept.requestMethod = "PUT"
        assertEquals(200, accept.responseCode)
    }

    fun registerStatus(): JsonElement? = synchronized(Backend.store) { statuses[TEST_CHANNEL]?.jsonObject?.get("registerStatus") }

    fun end() {
        ShadowChoreographer.setPaused(false)
        reset()
    }
}

/**
 * A submission that the backend refuses shows why, and the form stays for another try (the MyPayment terms accepted
 * before): the terms that could not be fetched; the owner's information while another shop of the owner is in verification (in use), once that shop is
 * approved with another payout account (already registered, not the same), once the owner's identity is rejected (not
 * approved); and the shop's own form, sent from elsewhere and in review.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentSubmissionRefusalsFromStartTest {
    private val walk = ResultsWalk()

    @After
    fun end() = walk.end()

    @Test
    fun eachRefusalShowsItsDialogOverTheForm() {
        walk.reset()
        walk.open()
        walk.acceptTerms()

        synchronized(Backend.store) { Backend.store.getOrPut("sellerConsentOutages") { mutableMapOf() }["mypayment"] = JsonPrimitive(1) }
        walk.submit("Terms could not be loaded")
        walk.close("Terms could not be loaded")

        walk.otherShop("APPROVED", "9876543210")
        walk.submit("Information already submitted")
        walk.close("Information already submitted")

        walk.otherShop("REVIEW_DOCUMENT", payout[1])
        walk.submit("Information already in use")
        walk.close("Information already in use")

        walk.otherShop("NID_REJECTED", payout[1])
        walk.submit("Request not approved")
        walk.close("Request not approved")
        assertEquals("UNVERIFIED", walk.registerStatus()?.jsonPrimitive?.content)

        synchronized(Backend.store) { Backend.store.getValue("myPaymentStatus")[TEST_CHANNEL] = buildJsonObject { put("registerStatus", "REVIEW_DOCUMENT") } }
        walk.submit("Your shop is in review")
        walk.close("Your shop is in review")
        assertTrue(walk.texts().toString(), "Submit" in walk.texts())
    }
}

/** The owner already approved on another shop with the same payout account: the form is approved at once. */
@RunWith(RobolectricTestRunner::class)
class MyPaymentInstantApprovalFromStartTest {
    private val walk = ResultsWalk()

    @After
    fun end() = walk.end()

    @Test
    fun theSameApprovedOwnerIsApprovedAtOnce() {
        walk.reset()
        walk.otherShop("APPROVED", payout[1])
        walk.open()
        walk.submit("Your MyPayment verification is approved")
        assertEquals("APPROVED", walk.registerStatus()?.jsonPrimitive?.content)
        walk.close("Your MyPayment verification is approved", "Close")
        assertTrue(walk.screen.isFinishing)
    }
}

/**
 * MyPayment's maintenance toggle on, with its window: the form opens on the maintenance notice, its window in Thai
 * dates and times, whose acknowledgement leaves for the home.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentMaintenanceFromStartTest {
    private val walk = ResultsWalk()
    private val toggle = "line-oms-frontend.maintenance-mypayment-onboard"

    @After
    fun end() {
        synchronized(Backend.store) { Backend.store["unleash_toggles"]?.remove(toggle) }
        walk.end()
    }

    @Test
    fun theFormShowsTheMaintenanceWindow() {
        walk.reset()
        // 20 December 2026, 01:00 to 05:30 in Thailand (UTC+7).
        val window = """{"startAt":1797703200000,"endAt":1797719400000}"""
        synchronized(Backend.store) {
            Backend.store.getOrPut("unleash_toggles") { mutableMapOf() }[toggle] = buildJsonObject {
                put("name", toggle); put("enabled", true)
                putJsonObject("variant") {
                    put("name", "window"); put("enabled", true)
                    putJsonObject("payload") { put("type", "json"); put("value", window) }
                }
            }
        }
        walk.open(shown = "MyPayment is under maintenance")
        val message = walk.texts().single { it.startsWith("The payment system is under maintenance") }
        assertEquals(
            "The payment system is under maintenance (20 ธันวาคม 2569 เวลา 01:00 น. to 20 ธันวาคม 2569 เวลา 05:30 น.). Please try again later.",
            message,
        )
        walk.close("MyPayment is under maintenance")
        assertTrue(walk.screen.isFinishing)
    }
}
