package onboarding

import backend.Backend
import backend.OnboardingRoutes
import backend.StartRoutes
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.feature.onboarding.fragment.OnboardingFragment
import host.fragments
import host.settle
import error.getLocalizedMessage
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The onboarding wizard's seller verification from the start, for a shop whose MyPayment is set up: the seller
 * verification check opens the wizard on its mobile number step; a short number is refused, the whole one is sent for a
 * code (the backend stand-in keeps it), the OTP step refuses a wrong code and verifies the sent one, and confirming the verified number completes the step at the
 * backend and closes the wizard.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStepsFromStartTest {
    private val run = StartRun()

    @Test
    fun theMobileNumberGetsACodeThatVerifiesItAndCompletesTheStep() {
        // The shop has set up MyPayment already (so no welcome): the OTP is its next step, then the product.
        val (main, shown) = run.signedInWithSteps(
            listOf("line-oms-frontend.sellerotpverification", "order-management.newpayment.enforcement"), done = listOf("T006"),
        )
        val wizard = wizardOf(main)
        val texts = { run.visibleTexts(wizard) }
        settle { "Request OTP" in texts() }

        // The mobile number step: a short number is refused on its field (no code is asked for); the whole number is sent
        // for a code.
        run.typeInto(wizard, "0812")
        run.click(wizard, "Request OTP")
        val badNumber = ErrorCode.SellerRequestOtpMobileNumberInvalid.getLocalizedMessage(wizard.context)
        settle { badNumber in texts() }
        assertTrue(texts().toString(), badNumber in texts())
        assertTrue(synchronized(Backend.store) { StartRoutes.TEST_CHANNEL !in OnboardingRoutes.otps })
        run.typeInto(wizard, "0812345678")
        run.click(wizard, "Request OTP")
        settle { "Enter the code" in texts() }
        val sent = synchronized(Backend.store) { OnboardingRoutes.otps.getValue(StartRoutes.TEST_CHANNEL).jsonObject }
        assertEquals("$shown", "0812345678", sent.getValue("phoneNumber").jsonPrimitive.content)
        assertTrue(texts().toString(), texts().any { sent.getValue("refCode").jsonPrimitive.content in it })

        // The OTP step: a wrong code is refused on the code's field; the sent code verifies the number, and the wizard is
        // back on the (now verified) number.
        val code = sent.getValue("pinCode").jsonPrimitive.content
        run.typeInto(wizard, if (code == "000000") "111111" else "000000")
        run.click(wizard, "Confirm")
        val badCode = ErrorCode.SellerVerifyOtpPinInvalid.getLocalizedMessage(wizard.context)
        settle { badCode in texts() }
        assertTrue(texts().toString(), badCode in texts() && "Enter the code" in texts())
        run.typeInto(wizard, code)
        run.click(wizard, "Confirm")
        settle { "Request OTP" !in texts() && "Change" in texts() }

        // Confirming the verified number completes the step at the backend, which closes the wizard (the OTP was the step
        // left before the product).
        run.click(wizard, "Confirm")
        settle { fragments(main).none { it is OnboardingFragment } }
        assertTrue("T007" in synchronized(Backend.store) { OnboardingRoutes.done(StartRoutes.TEST_CHANNEL) })
        assertTrue(fragments(main).none { it is OnboardingFragment })
    }
}
