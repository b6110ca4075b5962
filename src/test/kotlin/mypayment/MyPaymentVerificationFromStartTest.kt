package mypayment

import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationActivity
import host.openFromHome
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * The MyPayment verification form from the launcher: the home page's MyPayment route (the revamped onboarding on)
 * follows main_navigation's form link to `MyPaymentVerificationActivity`, which shows the test shop's new individual
 * form: its shop, owner, addresses and payout sections and submit; the owner's address opens its address editor.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentVerificationFromStartTest {
    private val run = StartRun()

    @Test
    fun theHomePagesMyPaymentRouteOpensTheVerificationForm() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-verification-juristic-owner")
        val started = shadowOf(main).nextStartedActivity
        assertTrue(started?.component?.className, started?.component?.className == MyPaymentVerificationActivity::class.java.name)
        val form = Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, started).setup().get()
        val texts = { run.visibleTexts(form.window.decorView) }
        val sections = listOf("MyPayment verification", "Shop information", "Owner information", "Owner address", "Shop address", "Payout account", "Submit")
        settle { texts().containsAll(sections) }
        assertTrue(texts().toString(), texts().containsAll(sections))

        // The owner's address opens its editor: the owner address's title and notice over the address's fields.
        run.click(form.window.decorView, "Owner address")
        val editor = listOf("Owner's address", "Enter the address on the owner's national ID card.", "Address", "House no.", "Village")
        settle { texts().containsAll(editor) }
        assertTrue(texts().toString(), texts().containsAll(editor))
    }
}
