package account

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.repository.ChannelPreferences
import backend.StartRoutes
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.account.ChannelId
import host.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** The splash's routing, from the launcher: by the sign-in state, and by the app's own links (LaunchSchemeResolver). */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {
    private val run = StartRun()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun channel() = runBlocking { GlobalContext.get().get<ChannelPreferences>().getChannelId() }

    /** Signs in from the launcher, leaving the account list with no account picked. */
    private fun signIn() = assertEquals("AccountListFragment", run.walk(run.launch(null), null, pick = "no account").last())

    private fun open(link: String?) = run.launch(link) as MainActivity

    /** The address of the shop's page that the home of [main] loaded. */
    private fun homePage(main: MainActivity): String {
        run.walk(main, null)
        return shadowOf(run.home(main)!!.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun theSplashOpensWhatTheSignInStateAndTheLaunchLinkCallFor() {
        signIn()
        // Signed in, no account picked: the app opens on the account list, without asking to log in.
        val shown = run.walk(open(null), null, pick = "no account")
        assertFalse(shown.toString(), "LoginFragment" in shown)
        assertEquals("AccountListFragment", shown.last())

        // A shop link picks the shop that it names and opens the shop's page at the link's path.
        open("sellerapp://app/myshop?channelId=${StartRoutes.TEST_CHANNEL}&path=orders")
        var sent: Intent? = null
        settle {
            sent = sent ?: generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MainActivity::class.java.name }
            sent != null
        }
        assertEquals(ChannelId(StartRoutes.TEST_CHANNEL), channel())
        val page = homePage(Robolectric.buildActivity(MainActivity::class.java, sent).setup().get())
        assertTrue(page, page.endsWith("/orders"))

        // Signed in with a shop picked: the app opens on the shop's home (the default link's getting-started page).
        val home = homePage(open(null))
        assertTrue(home, home.endsWith("/getting-started"))
    }

    @Test
    fun aShopLinkThatNamesNoShopOfTheUsersSaysSo() {
        signIn()
        // No shop named and none picked yet.
        val noShop = open("sellerapp://app/myshop?path=orders")
        settle { noShop.supportFragmentManager.findFragmentByTag("NoActiveChannelAndUnspecifiedChannelDialogFragment") != null }
        assertTrue(noShop.supportFragmentManager.findFragmentByTag("NoActiveChannelAndUnspecifiedChannelDialogFragment")!!.isAdded)

        // A shop that the backend does not list among the user's.
        val notTheirs = open("sellerapp://app/myshop?channelId=9999999&path=orders")
        settle { notTheirs.supportFragmentManager.findFragmentByTag("FailureTargetChannelNotExistsDialogFragment") != null }
        assertTrue(notTheirs.supportFragmentManager.findFragmentByTag("FailureTargetChannelNotExistsDialogFragment")!!.isAdded)
        assertNull(channel())

        // While the account list is out of service, whether the link's shop is the user's cannot be told.
        StartRoutes.accountsDown = true
        try {
            val unknown = open("sellerapp://app/myshop?channelId=2000001&path=orders")
            settle { unknown.supportFragmentManager.findFragmentByTag("FailureTargetChannelNotExistsDialogFragment") != null }
            assertTrue(unknown.supportFragmentManager.findFragmentByTag("FailureTargetChannelNotExistsDialogFragment")?.isAdded == true)
            assertNull(channel())
        } finally {
            StartRoutes.accountsDown = false
        }
    }
}
