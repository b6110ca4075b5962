package mypayment

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.mypayment.verification.includeMyPaymentOtpRoutes
import backend.MyPaymentRoutes
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import host.settle
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import mypayment.form.VerificationActions
import mypayment.otp.MyPaymentOtpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import products.ProductSession
import start.StartRun

/**
 * The OTP step's two screens (the phone number, then the PIN) in the navigation routes that the verification's activities
 * include, on the view model that the app's Koin makes: the typed number gets a code from the backend stand-in, and the
 * sent code verifies it, which opens the submission's success dialog (a shop whose documents are in review).
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentOtpScreensTest {
    @Test
    fun theCodeSentToTheTypedNumberVerifiesIt() {
        ProductSession.start("1000001")
        // Fetched before setContent so the screens and the test's checks share this one instance.
        val otp = getKoin().get<MyPaymentOtpViewModel>()
        // Set only by the success destination's content, and polled by settle at the end.
        var submitted = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "1000001/mypayment/verification/otp/phone-number") {
                // All nine actions do nothing, so only the NavHost's own routes respond.
                includeMyPaymentOtpRoutes({ otp }, navController, VerificationActions({}, {}, {}, {}, {}, {}, {}, {}, {}))
                composable<VerificationScreens.FormSubmissionSuccess> { submitted = true }
            }
        }
        // Used here only for its node lookup, click and visible-text helpers.
        val run = StartRun()
        val screen = activity.window.decorView
        // The lookup runs again on each call, so it finds the number field on the first screen and
        // the PIN field after navigation.
        val field = { run.semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }

        settle { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("0812345678"))
        // The click waits until the view model holds the typed number, or an empty number could be
        // sent.
        settle { otp.otpForm.textValue.text == "0812345678" }
        run.click(screen, "Send OTP")
        // Both conditions together mean the PIN screen is showing and the phone-number screen has
        // left.
        settle { run.visibleTexts(screen).let { "Enter the code sent to your phone" in it && "Send OTP" !in it } }
        val sent = MyPaymentRoutes.otps.getValue("1000001").jsonObject
        // The typed "0812345678" is sent without its leading 0 and with "+66" in front.
        assertEquals("+66812345678", sent.getValue("phoneNo").jsonPrimitive.content)

        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(sent.getValue("otp").jsonPrimitive.content))
        run.click(screen, "Verify")
        settle { submitted }
        assertTrue(submitted)
    }

    @Test
    fun aPastedNumberWithDashesKeepsAllTenDigits() {
        ProductSession.start("1000001")
        val otp = getKoin().get<MyPaymentOtpViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "1000001/mypayment/verification/otp/phone-number") {
                includeMyPaymentOtpRoutes({ otp }, navController, VerificationActions({}, {}, {}, {}, {}, {}, {}, {}, {}))
            }
        }
        val run = StartRun()
        val screen = activity.window.decorView
        val field = { run.semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }

        settle { field() != null }
        // The pasted text is 12 characters, 10 of them digits.
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("081-234-5678"))
        // Any length from 8 ends the wait, so the assertion still catches a wrong result. Keeping
        // the first ten raw characters would give "081-234-56" and fail. Only dropping the dashes
        // gives "0812345678".
        settle { otp.otpForm.textValue.text.length >= 8 }
        assertEquals("0812345678", otp.otpForm.textValue.text)
    }
}
