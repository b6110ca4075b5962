package onboarding

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.OnboardingRoutes
import backend.StartRoutes
import com.linecorp.renvizo.feature.onboarding.fragment.OnboardingFragment
import host.enableToggle
import host.fragments
import host.settle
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
 * verification check opens the wizard on its mobile number step; the typed number is sent for a code (the backend
 * stand-in keeps it), the OTP step verifies the sent code, and confirming the verified number completes the step at the
 * backend and closes the wizard.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStepsFromStartTest {
    private val run = StartRun()

    @Test
    fun theMobileNumberGetsACodeThatVerifiesItAndCompletesTheStep() {
        val main = run.launch(null) as FragmentActivity
        enableToggle("line-oms-frontend.sellerotpverification")
        enableToggle("order-management.newpayment.enforcement")
        // The shop has set up MyPayment already (so no welcome): the OTP is its next step, then the product.
        synchronized(Backend.store) { OnboardingRoutes.markDone(StartRoutes.TEST_CHANNEL, "T006") }
        val shown = run.walk(main, null)
        settle { fragments(main).any { it is OnboardingFragment } }
        val wizard = fragments(main).first { it is OnboardingFragment }.requireView()
        val texts = { run.visibleTexts(wizard) }
        settle { "Request OTP" in texts() }

        // The mobile number step: the number is typed and sent for a code.
        typeInto(wizard, "0812345678")
        run.click(wizard, "Request OTP")
        settle { "Enter the code" in texts() }
        val sent = synchronized(Backend.store) { OnboardingRoutes.otps.getValue(StartRoutes.TEST_CHANNEL).jsonObject }
        assertEquals("$shown", "0812345678", sent.getValue("phoneNumber").jsonPrimitive.content)
        assertTrue(texts().toString(), texts().any { sent.getValue("refCode").jsonPrimitive.content in it })

        // The OTP step: the sent code verifies the number, and the wizard is back on the (now verified) number.
        typeInto(wizard, sent.getValue("pinCode").jsonPrimitive.content)
        run.click(wizard, "Confirm")
        settle { "Request OTP" !in texts() && "Change" in texts() }

        // Confirming the verified number completes the step at the backend, which closes the wizard (the OTP was the step
        // left before the product).
        run.click(wizard, "Confirm")
        settle { fragments(main).none { it is OnboardingFragment } }
        assertTrue("T007" in synchronized(Backend.store) { OnboardingRoutes.done(StartRoutes.TEST_CHANNEL) })
        assertTrue(fragments(main).none { it is OnboardingFragment })
    }

    private fun typeInto(screen: View, text: String) {
        val field = { run.semanticsNodes(screen).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        settle { field() != null }
        field()!!.setText(text)
    }

    private fun SemanticsNode.setText(text: String) = config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}
