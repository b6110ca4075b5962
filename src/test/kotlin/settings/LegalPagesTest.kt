package settings

import android.app.Activity
import com.linecorp.renvizo.auth.presentation.LoginFragment
import com.linecorp.renvizo.settings.presentation.legalterms.LegalTermsActivity
import com.linecorp.renvizo.settings.presentation.termsofservice.TermsOfServiceActivity
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import settings.OnScreen.fragments
import start.StartRun
import androidx.fragment.app.FragmentActivity
import com.linecorp.renvizo.R

/** The legal jobs: from the app's start, the login screen's links open the terms of service and the privacy policy in the app's web view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the links are found in the text as laid out with real fonts
class LegalPagesTest {
    /** Taps [link] on the login screen and opens the page's activity as the system would: the URL its web view loads. */
    private fun open(activity: FragmentActivity, link: String, page: Class<out Activity>): String? {
        OnScreen.tap(activity.window.decorView, link)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(page.name, started?.component?.className)
        return OnScreen.loadedWebView(Robolectric.buildActivity(page, started).setup().get())?.lastLoadedUrl
    }

    @Test
    fun theLoginLinksOpenTheLegalPages() {
        val activity = StartRun().launch(null) as FragmentActivity
        settle { activity.fragments().any { it is LoginFragment && it.isResumed } }

        assertEquals("http://127.0.0.1:18080/legal/agency-terms/en", open(activity, "Terms of Service", TermsOfServiceActivity::class.java))
        assertEquals("http://127.0.0.1:18080/legal/privacy-policy/en", open(activity, "Privacy Policy", LegalTermsActivity::class.java))
    }

    @Test
    fun aTapOnTheLoginWithOnlyTheSecondTermTickedSaysWhyItIsOff() {
        val activity = StartRun().launch(null) as FragmentActivity
        settle { activity.fragments().any { it is LoginFragment && it.isResumed } }
        val screen = activity.window.decorView
        // Only the second term is ticked (each box is two toggle nodes), so login stays off; then login is tapped.
        OnScreen.toggle(screen, 2)
        settle { true }
        OnScreen.tap(screen, activity.getString(R.string.login_with_line))
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.login_agree_required), ShadowToast.getTextOfLatestToast())
    }
}
