package mypayment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.MyPaymentRoutes
import backend.StartRoutes
import chat.window
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.linecorp.renvizo.feature.mypayment.presentation.otp.MyPaymentVerificationOtpActivity
import host.openFromHome
import host.settle
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.StartRun

/**
 * MyPayment's OTP step from the launcher (the home page's OTP route): once the resend countdown has run out, Resend
 * gets a new code from the backend stand-in, and the first code is refused; an SMS whose reference code is another
 * request's fills nothing in, while the SMS that carries the new code (Play services' SMS_RETRIEVED broadcast, and the
 * user's consent to read it) fills the PIN in and verifies it.
 *
 * The countdown reads the time from ThreeTen's clock: the host's clock stands in for it (instrumented), set to the wall
 * clock, so moving the main looper's clock moves the countdown's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["org.threeten.bp.Clock"])
class MyPaymentOtpResendFromStartTest {
    init {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    private val run = StartRun()

    @Test
    fun resendAfterTheCountdownSendsANewCodeThatTheSmsFillsIn() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-otp")
        val otp = Robolectric.buildActivity(MyPaymentVerificationOtpActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val screen = otp.window.decorView
        val field = { run.semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        fun typed() = field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text
        fun sent() = MyPaymentRoutes.otps.getValue(StartRoutes.TEST_CHANNEL).jsonObject
        fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

        // The number field takes focus shortly after it shows; it is typed in once it has.
        settle { field()?.config?.getOrNull(SemanticsProperties.Focused) == true }
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("0812345678"))
        settle { typed()?.filter(Char::isDigit) == "0812345678" }
        run.click(screen, "Send OTP")
        settle { "Enter the code sent to your phone" in run.visibleTexts(screen) }
        val first = sent()
        // While the countdown runs, Resend shows the seconds left and takes no click.
        assertTrue(run.visibleTexts(screen).toString(), run.visibleTexts(screen).any { it.startsWith("Send the code again (") })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        settle { "Send the code again" in run.visibleTexts(screen) }
        run.click(screen, "Send the code again")
        settle { sent() != first && run.visibleTexts(screen).any { it.startsWith("Send the code again (") } }
        val second = sent()
        assertNotEquals(first.text("refCode"), second.text("refCode"))
        assertEquals("+66812345678", second.text("phoneNo"))

        // The first code no longer verifies.
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(first.text("otp")))
        settle { typed()?.toString() == first.text("otp") }
        val before = run.visibleTexts(screen)
        run.click(screen, "Verify")
        settle { run.visibleTexts(screen).any { it !in before } }
        assertTrue(run.visibleTexts(screen).toString(), run.visibleTexts(screen).any { it !in before })
        assertEquals(second, MyPaymentRoutes.otps[StartRoutes.TEST_CHANNEL])
        assertTrue(run.window("Submitted") == null)

        // Play services hands over an SMS: the retrieved broadcast, then the consent prompt's result with the message.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        fun smsArrives(message: String) {
            val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
            app.sendBroadcast(
                Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
                SmsRetriever.SEND_PERMISSION,
            )
            settle { shadowOf(otp).peekNextStartedActivityForResult()?.intent?.action == consent.action }
            val prompt = shadowOf(otp).nextStartedActivityForResult
            shadowOf(otp).receiveResult(prompt.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        }
        // An SMS of another request (its reference code differs) fills nothing in and says so.
        smsArrives("Your MyPayment code: ${first.text("otp")} (Ref:${first.text("refCode")})")
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The SMS code is for another request. Please type the code yourself.", ShadowToast.getTextOfLatestToast())
        assertEquals(second, MyPaymentRoutes.otps[StartRoutes.TEST_CHANNEL])
        // The new code's SMS fills the PIN in and verifies it.
        smsArrives("Your MyPayment code: ${second.text("otp")} (Ref:${second.text("refCode")})")
        settle { run.window("Submitted") != null }
        assertTrue(run.window("Submitted") != null)
        assertFalse(MyPaymentRoutes.otps.containsKey(StartRoutes.TEST_CHANNEL))
    }
}
