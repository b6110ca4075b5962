package mypayment

import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationActivity
import form.ShopInfo
import form.Website
import host.openFromHome
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.OnScreen
import start.StartRun

/**
 * The form's shop type from the launcher: the test shop's individual draft opens with the owner's sections; picking
 * "Juristic person" on the form as it was loaded shows the company's sections (who fills them in, the tax invoice's
 * address: the company's or another, whose summary then shows) at once; going
 * back, the form now differs from its draft, asks first: cancelled, nothing changes; confirmed, the form shows the
 * owner's sections again and the draft kept at the backend is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentShopTypeFromStartTest {
    private val run = StartRun()

    private fun texts() = run.windowTexts()

    @Test
    fun aShopSwitchedToJuristicShowsTheCompanySections() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-verification-juristic-owner")
        // (A blank laser code comes back from a draft as "" where the form has none, which would count as a change.)
        val draft = MyPaymentVerificationIndividualForm.instance.let {
            it.copy(
                generalInfo = it.generalInfo.copy(laserCode = "JT0000000000"),
                shopInfo = ShopInfo("Green Shop", "GS001", "5999", "ของใช้", Website("link-1", "https://green.example")),
            )
        }
        saveTestShopDraft(draft)
        val drafts = { Backend.store["onboardingDrafts"].orEmpty().keys.filter { it.startsWith("${StartRoutes.TEST_CHANNEL}/") } }
        assertTrue(drafts().toString(), drafts().isNotEmpty())

        val started = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, started).setup().get()
        val company = listOf("Company information", "Authorized person", "Company address")
        val owner = listOf("Owner information", "Owner address", "Shop address")
        settle { texts().containsAll(owner + listOf("Individual", "Juristic person")) }
        assertTrue(texts().toString(), texts().containsAll(owner) && company.none { it in texts() })

        // The form as it was loaded switches at once, keeping its draft.
        run.click(screen.window.decorView, "Juristic person")
        settle { texts().containsAll(company) && owner.none { it in texts() } }
        assertTrue(texts().toString(), texts().containsAll(company + listOf("Authorized director", "Attorney")) && drafts().isNotEmpty())

        // The tax invoice goes to the company's address, or to another one, whose summary (opening its editor) then shows.
        assertTrue(texts().toString(), texts().containsAll(listOf("Same as the company address", "Another address")) && "Tax invoice address" !in texts())
        run.click(screen.window.decorView, "Another address")
        settle { "Tax invoice address" in texts() }
        run.click(screen.window.decorView, "Tax invoice address")
        val taxInvoice = "Enter the address to print on tax invoices."
        settle { taxInvoice in texts() && "Submit" !in texts() }
        assertTrue(texts().toString(), taxInvoice in texts())
        screen.onBackPressedDispatcher.onBackPressed()
        settle { "Submit" in texts() && taxInvoice !in texts() }

        // Now that it differs from its draft, going back asks first: cancelled, it stays as it is.
        run.click(screen.window.decorView, "Individual")
        settle { "Change the shop type?" in texts() }
        assertTrue(texts().toString(), "Change the shop type?" in texts() && texts().containsAll(company))
        run.click(OnScreen.windows().last(), "Cancel")
        settle { "Change the shop type?" !in texts() }
        assertTrue(texts().toString(), texts().containsAll(company) && owner.none { it in texts() } && drafts().isNotEmpty())

        // Confirmed, the form switches back to the owner's sections and drops the draft.
        run.click(screen.window.decorView, "Individual")
        settle { "Change the shop type?" in texts() }
        run.click(OnScreen.windows().last(), "Change")
        settle { texts().containsAll(owner) && company.none { it in texts() } && drafts().isEmpty() }
        assertTrue(texts().toString(), texts().containsAll(owner) && company.none { it in texts() } && "Change the shop type?" !in texts())
        assertTrue(drafts().toString(), drafts().isEmpty())
    }
}
