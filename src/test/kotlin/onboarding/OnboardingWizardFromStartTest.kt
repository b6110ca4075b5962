package onboarding

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.linecorp.renvizo.feature.myshop.home.presentation.MyShopFragment
import com.linecorp.renvizo.feature.onboarding.fragment.OnboardingFragment
import host.fragments
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The onboarding wizard from the start: with the seller verification on at the toggle service (and MyPayment's
 * enforcement, the onboarding steps' policy) and the shop's OTP step next (its product step done, so no welcome),
 * signing in makes the app-notice scheduler's check open sellerapp-fragment://onboarding/form: the wizard, titled for
 * the OTP, shows its first step (the mobile number) without its stepper (the OTP is the step left); its back leaves
 * for the shop's help page, and the wizard is not opened again.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingWizardFromStartTest {
    @Test
    fun theSellerVerificationCheckOpensTheWizardOnItsFirstStep() {
        val run = StartRun()
        val (main, shown) = run.signedInWithSteps(
            listOf("line-oms-frontend.sellerotpverification", "order-management.newpayment.enforcement"), done = listOf("T003"),
        )

        settle { fragments(main).any { it is OnboardingFragment } }
        val texts = { run.visibleTexts(main.window.decorView) }
        settle { "Verify your phone number" in texts() }
        val seen = texts()
        // The OTP is the shop's next step: the wizard is titled for it, shows its first step (the mobile number) and
        // hides its stepper.
        assertTrue("$shown $seen", seen.any { it.startsWith("Mobile number") } && "Request OTP" in seen)
        assertTrue("$shown $seen", listOf("Verify your identity", "Add your first product", "Set up MyPayment").none { it in seen })

        // Back leaves the wizard by its fragment's help request: the shop's help page, in the shell's home.
        check(run.click(run.semanticsNodes(main.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true }))
        settle { fragments(main).none { it is OnboardingFragment } && fragments(main).any { it is MyShopFragment } }
        val page = fragments(main).filterIsInstance<MyShopFragment>().single()
        assertTrue("${page.arguments}", page.arguments?.getString("path") == "help")

        // Seen once, it stays away: the help page's own notice check finds it seen.
        val end = System.nanoTime() + 5_000_000_000
        settle { fragments(main).any { it is OnboardingFragment } || System.nanoTime() > end }
        assertTrue(fragments(main).none { it is OnboardingFragment })
    }
}
