package onboarding

import com.linecorp.renvizo.feature.myshop.home.presentation.MyShopFragment
import com.linecorp.renvizo.onboarding.presentation.OnboardingWelcomeFragment
import host.fragments
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The onboarding's welcome from the start: with the seller verification on at the toggle service (and MyPayment's
 * enforcement, the onboarding steps' policy) and none of the shop's
 * getting-started steps done at the backend stand-in, signing in makes the app-notice scheduler's check open
 * sellerapp-fragment://onboarding/welcome; its Start leads to the shop's getting-started page, and it is not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingWelcomeFromStartTest {
    @Test
    fun aShopWithNoStepDoneIsWelcomedAndStartLeadsToGettingStarted() {
        val run = StartRun()
        val (main, _) = run.signedInWithSteps(listOf("line-oms-frontend.sellerotpverification", "order-management.newpayment.enforcement"), done = emptyList())

        settle { fragments(main).any { it is OnboardingWelcomeFragment } && "Welcome to your shop" in run.visibleTexts(main.window.decorView) }
        run.click(main.window.decorView, "Start my shop")
        settle { fragments(main).none { it is OnboardingWelcomeFragment } && fragments(main).any { it is MyShopFragment } }
        assertEquals("getting-started", fragments(main).filterIsInstance<MyShopFragment>().single().arguments?.getString("path"))

        // Seen once, it stays away: the getting-started page's own notice check finds it seen.
        val end = System.nanoTime() + 5_000_000_000
        settle { fragments(main).any { it is OnboardingWelcomeFragment } || System.nanoTime() > end }
        assertTrue(fragments(main).none { it is OnboardingWelcomeFragment })
    }
}
