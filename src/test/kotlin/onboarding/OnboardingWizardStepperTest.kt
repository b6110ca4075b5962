package onboarding

import android.net.Uri
import androidx.navigation.fragment.findNavController
import backend.Backend
import backend.OnboardingRoutes
import backend.StartRoutes
import com.linecorp.renvizo.feature.onboarding.fragment.OnboardingFragment
import host.fragments
import host.homeWith
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The wizard's stepper: once the shop's OTP is done, the wizard (opened by its link from the home) is titled for the
 * shop's set-up, shows its stepper with the three steps, the verification done, and its current step, the product
 * preview.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingWizardStepperTest {
    @Test
    fun withTheOtpDoneTheStepperShowsTheStepsAndTheProductPreviewIsCurrent() {
        val run = StartRun()
        val (main, home) = run.homeWith("order-management.newpayment.enforcement")
        synchronized(Backend.store) { OnboardingRoutes.markDone(StartRoutes.TEST_CHANNEL, "T007") }

        home.findNavController().navigate(Uri.parse("sellerapp-fragment://onboarding/form"))
        settle { fragments(main).any { it is OnboardingFragment } }
        val texts = { run.visibleTexts(main.window.decorView) }
        val steps = listOf("Verify your identity", "Add your first product", "Set up MyPayment")
        settle { texts().containsAll(steps) && "Product name*" in texts() }
        val seen = texts()
        // The done step shows its mark instead of its number; the others are numbered.
        assertTrue("$seen", "Set up your shop" in seen && "1" !in seen && "2" in seen && "3" in seen)
        assertTrue("$seen", "Product name*" in seen && "Category*" in seen)
    }
}
