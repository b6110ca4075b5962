package onboarding

import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import app.form2.SellerVerificationField
import app.onboarding.OnboardingViewModel
import app.onboarding.SellerVerificationViewModel
import backend.OnboardingRoutes
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import formstate.requireFormState
import host.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import text.fromString

/**
 * The onboarding wizard's seller verification, signed in from the launcher: the view model that the app's Koin module
 * makes asks the backend for a code for the typed number; a wrong code is refused on the code's field, the sent one
 * verifies the number, and the step is then marked done at the backend, so that the wizard's steps move on to the
 * product preview.
 */
@RunWith(RobolectricTestRunner::class)
class SellerVerificationTest {
    @Test
    fun theSentCodeVerifiesTheNumberAndCompletesTheStep() {
        signedInForOnboarding()
        val channel = StartRoutes.TEST_CHANNEL

        val verification = getKoin().get<SellerVerificationViewModel>()
        settle { verification.formState.value is Result.Success }
        val form = verification.formState.requireFormState
        form.price = "0812345678".fromString()
        verification.requestOtp()
        settle { verification.requestOtpResult.value is Result.Success }
        val sent = OnboardingRoutes.otps.getValue(channel).jsonObject
        assertEquals("0812345678", sent.getValue("phoneNumber").jsonPrimitive.content)
        assertEquals(sent.getValue("refCode").jsonPrimitive.content, form.title)

        val code = sent.getValue("pinCode").jsonPrimitive.content
        form.sellerSelection.setTextAndPlaceCursorAtEnd(if (code == "000000") "111111" else "000000")
        verification.verifyOtp()
        settle { verification.verifyOtpResult.value is Result.Error }
        assertTrue(verification.errors[SellerVerificationField.OtpPinCode].orEmpty().isNotEmpty())

        form.sellerSelection.setTextAndPlaceCursorAtEnd(code)
        verification.verifyOtp()
        settle { verification.verifyOtpResult.value is Result.Success }
        assertTrue(form.verified)

        verification.submit()
        settle { verification.submitResult.value is Result.Success }
        assertTrue("T007" in OnboardingRoutes.done(channel))

        // The wizard moves on: the verification is done and the product preview is the current step.
        val wizard = getKoin().get<OnboardingViewModel>()
        CoroutineScope(Dispatchers.Main).launch { wizard.shopInfoResult.collect {} }
        settle { wizard.sellerVerificationFlow.value == OnboardingWizardStep.ProductPreview }
        assertEquals(listOf(OnboardingWizardStep.SellerVerification), wizard.completedStepsFlow.value)
    }
}
