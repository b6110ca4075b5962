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
 * "Juristic person" asks first (what the form holds would be cleared): cancelled, nothing changes; confirmed, the form
 * shows the company's sections and the draft kept at the backend is deleted; the company's form picks who fills it in,
 * and the attorney picked, the authorized person's editor is the attorney's.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentShopTypeFromStartTest {
    private val run = StartRun()

    private fun texts() = run.windowTexts()

    @Test
    fun aShopSwitchedToJuristicShowsTheCompanySections() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-verification-juristic-owner")
        val draft = MyPaymentVerificationIndividualForm.instance.copy(
            shopInfo = ShopInfo("Green Shop", "GS001", "5999", "ของใช้", Website("link-1", "https://green.example")),
        )
        saveTestShopDraft(draft)
        val drafts = { Backend.store["onboardingDrafts"].orEmpty().keys.filter { it.startsWith("${StartRoutes.TEST_CHANNEL}/") } }
        assertTrue(drafts().toString(), drafts().isNotEmpty())

        val started = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, started).setup().get()
        val company = listOf("Company information", "Authorized person", "Company address")
        val owner = listOf("Owner information", "Owner address", "Shop address")
        settle { texts().containsAll(owner + listOf("Individual", "Juristic person")) }
        assertTrue(texts().toString(), texts().containsAll(owner) && company.none { it in texts() })

        // A form that differs from the blank one asks first: cancelled, it stays as it was, with its draft.
        run.click(screen.window.decorView, "Juristic person")
        settle { "Change the shop type?" in texts() }
        assertTrue(texts().toString(), "Change the shop type?" in texts() && texts().containsAll(owner))
        run.click(OnScreen.windows().last(), "Cancel")
        settle { "Change the shop type?" !in texts() }
        assertTrue(texts().toString(), texts().containsAll(owner) && company.none { it in texts() } && drafts().isNotEmpty())

        // Confirmed, the form switches to the company's sections and drops the individual draft.
        run.click(screen.window.decorView, "Juristic person")
        settle { "Change the shop type?" in texts() }
        run.click(OnScreen.windows().last(), "Change")
        settle { texts().containsAll(company) && owner.none { it in texts() } && drafts().isEmpty() }
        assertTrue(texts().toString(), texts().containsAll(company) && owner.none { it in texts() } && "Change the shop type?" !in texts())
        assertTrue(drafts().toString(), drafts().isEmpty())

        // A company's form is filled in by its authorized director or an attorney: picked, the attorney's editor opens.
        assertTrue(texts().toString(), texts().containsAll(listOf("Authorized director", "Attorney")))
        run.click(screen.window.decorView, "Attorney")
        run.click(screen.window.decorView, "Authorized person")
        val attorney = "The attorney's name, birth date and national ID must match the attorney's Thai ID card."
        settle { attorney in texts() && "Submit" !in texts() }
        assertTrue(texts().toString(), attorney in texts())
    }
}
