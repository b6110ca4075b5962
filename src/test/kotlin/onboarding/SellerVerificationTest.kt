package onboarding

import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import app.form2.SellerVerificationField
import app.onboarding.SellerVerificationViewModel
import backend.Backend
import backend.OnboardingRoutes
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import formstate.requireFormState
import host.settle
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import start.StartRun
import text.fromString

/**
 * The onboarding wizard's seller verification, signed in from the launcher: the view model that the app's Koin module
 * makes asks the backend for a code for the typed number; a wrong code is refused on the code's field, the sent one
 * verifies the number, and the step is then marked done at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class SellerVerificationTest {
    @Test
    fun theSentCodeVerifiesTheNumberAndCompletesTheStep() {
        val run = StartRun()
        val main = run.launch(null)
        enableToggle("order-management.newpayment.enforcement")
        run.walk(main, null)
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
    }

    /** Turns a feature on at the toggle service's stand-in, as its admin would. */
    private fun enableToggle(name: String) = (URL("http://127.0.0.1:${Backend.PORT}/unleash/admin/features/$name").openConnection() as HttpURLConnection).run {
        requestMethod = "PUT"; doOutput = true
        outputStream.use { it.write("""{"enabled":true}""".toByteArray()) }
        assertEquals(200, responseCode)
    }
}
