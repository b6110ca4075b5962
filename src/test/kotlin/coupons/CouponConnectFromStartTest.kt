package coupons

import com.linecorp.renvizo.feature.coupon.presentation.CouponActivity
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** The coupon connect link from the launcher: signed in, sellerapp://coupon/connect opens the coupon screens on the create landing. */
@RunWith(RobolectricTestRunner::class)
class CouponConnectFromStartTest {
    @Test
    fun theCouponConnectLinkOpensTheCreateLanding() {
        val run = StartRun()
        // Signed in to the test shop first; the link then comes as a launcher would send it.
        val main = run.run { walk(launch(null), null); launch("sellerapp://coupon/connect") }
        settle { shadowOf(main).peekNextStartedActivity()?.component?.className == CouponActivity::class.java.name }
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle { "Which discount will the coupon give?" in run.visibleTexts(coupons.window.decorView) }
        val texts = run.visibleTexts(coupons.window.decorView)
        assertTrue(texts.toString(), "Product discount" in texts && "Shipping discount" in texts)
    }
}
