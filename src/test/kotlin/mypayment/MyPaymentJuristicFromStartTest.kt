package mypayment

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationActivity
import form.Address
import form.ShopInfo
import form.Website
import host.openFromHome
import host.settle
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalDate
import start.StartRun

/**
 * The juristic (company) form from the launcher: the test shop's company draft (documents, addresses and payout kept,
 * the company's and the authorized person's names still blank) opens in the form that the home page's MyPayment route
 * opens, with the company's sections; the company information editor and the authorized person's editor save into the
 * form, and Submit, after the MyPayment terms, sends the juristic form to the backend, which keeps it: the form shows
 * the submission's success dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentJuristicFromStartTest {
    private val run = StartRun()

    private fun texts() = run.windowTexts()

    @Test
    fun theCompanyFormsEditorsSaveIntoItAndItsSubmissionReachesTheBackend() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-verification-juristic-owner")
        val document = Document("doc-1", "id-card.jpg", "http://127.0.0.1:${Backend.PORT}/files/id-card.jpg")
        val address = Address("99/1", "", "", "", "", "", "", "", "สีลม", "บางรัก", "กรุงเทพมหานคร", "10500")
        val form = MyPaymentVerificationCynoRex.default.let {
            it.copy(
                shopInfo = ShopInfo("Green Shop", "GS001", "5999", "ของใช้", Website("link-1", "https://green.example")),
                contactPersonInfo = it.contactPersonInfo.copy(
                    nationalId = "1101700203450", birthdate = LocalDate.of(1980, 1, 1), email = "somchai@example.com",
                    nationalIdDocument = document,
                ),
                corporateInfo = it.corporateInfo.copy(
                    type = MyPaymentVerificationCynoRex.RegistrationType.CompanyLimited, juristicCertificateDocument = document,
                ),
                corporateAddress = address,
                payoutInfo = PayoutInfo("004", "1234567890", "บริษัท กรีน จำกัด", PayoutInfo.SettlementOption.EveryMonday, document, null),
                phoneNumber = "0812345678",
            )
        }
        saveTestShopDraft(form)

        val started = shadowOf(main).nextStartedActivity
        // The submission's progress animation runs for as long as it shows: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, started).setup().get()
        val window = screen.window.decorView
        // A text field takes its text by the label that it shows (one of its own nodes).
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        val type = { label: String, text: String ->
            run.semanticsNodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
                .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }
        val sections = listOf("Company information", "Authorized person", "Company address", "Payout account", "Submit")
        settle { texts().containsAll(sections) && texts().any { "10500" in it } }
        assertTrue(texts().toString(), texts().containsAll(sections) && "Owner information" !in texts())

        // An editor opened from its section's summary, saved (refused until its fields are typed) into that summary.
        fun edit(section: String, title: String, typed: List<Pair<String, String>>, summary: String) {
            run.click(window, section)
            settle { title in texts() && "Submit" !in texts() }
            run.click(window, "Save")
            assertTrue(texts().toString(), title in texts() && "Submit" !in texts())
            typed.forEach { (label, text) -> type(label, text) }
            run.click(window, "Save")
            settle { "Submit" in texts() && texts().any { summary in it } }
            assertTrue(texts().toString(), texts().any { summary in it })
        }
        // The company information editor (its name and tax id), then the authorized person's (the names).
        edit("Company information", "Company name", listOf("Company name" to "บริษัท กรีน จำกัด", "Tax ID" to "0105556000001"), "บริษัท กรีน จำกัด")
        edit("Authorized person", "Authorized director", listOf("First name" to "สมชาย", "Last name" to "ใจดี"), "สมชาย ใจดี")

        // Submit asks for the terms (both of a company's checkboxes), whose acceptance sends the juristic form.
        run.click(window, "Submit")
        settle { "Accept and submit" in texts() }
        run.semanticsNodes(window).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .forEach { check(run.click(it)) }
        run.click(window, "Accept and submit")
        settle { "Submitted" in texts() }
        assertTrue(texts().toString(), "Submitted" in texts())
        val sent = Backend.store["myPaymentForms"]?.get(StartRoutes.TEST_CHANNEL).toString()
        assertTrue(sent, "บริษัท กรีน จำกัด" in sent && "0105556000001" in sent && "สมชาย" in sent)
        assertEquals("REVIEW_DOCUMENT", Backend.store["myPaymentStatus"]?.get(StartRoutes.TEST_CHANNEL)?.jsonObject?.get("registerStatus")?.jsonPrimitive?.content)
    }
}
