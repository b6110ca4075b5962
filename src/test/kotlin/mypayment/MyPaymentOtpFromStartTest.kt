package mypayment

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.MyPaymentRoutes
import backend.StartRoutes
import chat.window
import com.linecorp.renvizo.feature.mypayment.presentation.otp.MyPaymentVerificationOtpActivity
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
import start.StartRun

/**
 * MyPayment's OTP step from the launcher: the home page's OTP route (the revamped onboarding on) follows
 * main_navigation's OTP link to `MyPaymentVerificationOtpActivity`; the typed phone number gets a code from the backend
 * stand-in, and that code verifies it, which shows the submission's success dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentOtpFromStartTest {
    private val run = StartRun()

    @Test
    fun theHomePagesOtpRouteVerifiesTheSentCode() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-otp")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MyPaymentVerificationOtpActivity::class.java.name, started?.component?.className)
        val otp = Robolectric.buildActivity(MyPaymentVerificationOtpActivity::class.java, started).setup().get()
        val screen = otp.window.decorView
        val field = { run.semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }

        // Typed in once the number field has taken its focus (shortly after it shows).
        settle { field()?.config?.getOrNull(SemanticsProperties.Focused) == true }
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("0812345678"))
        // The number is in the field (as typed, or formatted) before it is sent.
        settle { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.filter(Char::isDigit) == "0812345678" }
        run.click(screen, "Send OTP")
        settle { run.visibleTexts(screen).let { "Enter the code sent to your phone" in it && "Send OTP" !in it } }
        assertTrue(run.visibleTexts(screen).toString(), "Enter the code sent to your phone" in run.visibleTexts(screen))
        val sent = MyPaymentRoutes.otps.getValue(StartRoutes.TEST_CHANNEL).jsonObject
        assertEquals("+66812345678", sent.getValue("phoneNo").jsonPrimitive.content)

        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(sent.getValue("otp").jsonPrimitive.content))
        run.click(screen, "Verify")
        settle { run.window("Submitted") != null }
        assertTrue(run.window("Submitted") != null)
    }
}
