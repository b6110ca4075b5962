/*
 * Exercises the OTP view model from Koin without any UI. It sets the number field, calls
 * requestOtp and waits on requestOtpResultFlow, then checks the backend's record and the reference
 * code shown. It then sends a wrong PIN and the real one through verifyOtp, watching
 * verifyOtpResultFlow.
 */
package mypayment

import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import backend.MyPaymentRoutes
import com.linecorp.renvizo.core.common.result.Result
import form.OtpField
import host.settle
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import mypayment.otp.MyPaymentOtpViewModel
import mypayment2.RegisterStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import textinput.ListingScreenState

/** The OTP step, with the view model that the app's Koin makes: the phone number asks the backend for a code; a wrong PIN is refused on the PIN field, the sent one verifies the shop's phone. */
@RunWith(RobolectricTestRunner::class)
class MyPaymentOtpTest {
    @Test
    fun theSentCodeVerifiesThePhoneAndAWrongOneIsRefused() {
        ProductSession.start("1000001")
        val koin = getKoin()
        val otp = koin.get<MyPaymentOtpViewModel>()

        // Replaces the field's state object with one holding the number.
        otp.otpForm.textValue = ListingScreenState("0812345678")
        otp.requestOtp()
        settle { otp.requestOtpResultFlow.value is Result.Success }
        val sent = MyPaymentRoutes.otps.getValue("1000001").jsonObject
        assertEquals("+66812345678", sent.getValue("phoneNo").jsonPrimitive.content)
        // The form's message text shows the request's reference code.
        assertEquals(sent.getValue("refCode").jsonPrimitive.content, otp.otpForm.messageText)

        val code = sent.getValue("otp").jsonPrimitive.content
        // "000000" is used unless that is the real code, in which case "111111" is used, so the
        // PIN always differs from the sent one.
        otp.otpForm.history.setTextAndPlaceCursorAtEnd(if (code == "000000") "111111" else "000000")
        otp.verifyOtp()
        settle { otp.verifyOtpResultFlow.value is Result.Error }
        // The refusal is reported on the PIN field's errors, not only in the result flow.
        assertTrue(otp.fieldErrors[OtpField.PinCode].orEmpty().isNotEmpty())

        otp.otpForm.history.setTextAndPlaceCursorAtEnd(code)
        otp.verifyOtp()
        settle { otp.verifyOtpResultFlow.value is Result.Success }
        // A verified phone leaves the shop with its documents in review.
        assertEquals(RegisterStatus.REVIEW_DOCUMENT, (otp.verifyOtpResultFlow.value as Result.Success).data.registerStatus)
    }
}
