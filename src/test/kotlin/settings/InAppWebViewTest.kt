package settings

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthService
import app.route.RenviZoJSInterface
import backend.StartRoutes.TEST_CHANNEL
import com.linecorp.oaplus.account.presentation.AccountListFragment
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.common.webview.RenviZoWebViewActivity
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.OnScreen.fragments
import start.StartRun

/** The in-app web view job: a signed-in launch's browse link opens the page, and its bridge leads back into the app. */
@RunWith(RobolectricTestRunner::class)
class InAppWebViewTest {
    @Test
    fun aBrowseLinkOpensThePageAndItsBridgeOpensTheAccounts() {
        OnScreen.animationsOff()
        val run = StartRun()
        run.walk(run.launch(null), null)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val main = run.launch("sellerapp://app/browse?url=" + Uri.encode("https://127.0.0.1/shops/{channelId}/help"))
        settle { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(RenviZoWebViewActivity::class.java.name, started?.component?.className)

        // The host's web view loads nothing itself: the page's own client hears that it ended, as on a device.
        val activity = Robolectric.buildActivity(RenviZoWebViewActivity::class.java, started).setup().get()
        val page = OnScreen.loadedWebView(activity)!!
        assertEquals("https://127.0.0.1/shops/$TEST_CHANNEL/help", page.lastLoadedUrl)
        page.webViewClient.onPageFinished(OnScreen.webView(activity)!!, page.lastLoadedUrl)

        // The page's upload asks for a photo; closing the picker without one still answers it (null), as the web view
        // waits for that answer before it takes another upload.
        val answers = mutableListOf<Array<Uri>?>()
        page.webChromeClient.onShowFileChooser(OnScreen.webView(activity), { answers += it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent? = null
        })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Array<Uri>?>(null), answers)

        // The page asks for the account list: a deep link into the shell's graph.
        (page.getJavascriptInterface("renvizo") as RenviZoJSInterface).openAccountListing()
        val back = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, back?.component?.className)
        val accounts = Robolectric.buildActivity(MainActivity::class.java, back).setup().get()
        settle { accounts.fragments().any { it is AccountListFragment && it.isResumed } }
        assertTrue(accounts.fragments().any { it is AccountListFragment && it.isResumed })
    }

    @Test
    fun thePagesDownloadsCarryTheTokenOnlyToTheAppsOwnHost() {
        val run = StartRun()
        run.walk(run.launch(null), null)
        val main = run.launch("sellerapp://app/browse?url=" + Uri.encode("https://127.0.0.1/shops/{channelId}/help"))
        settle { shadowOf(main).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(RenviZoWebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val bridge = OnScreen.loadedWebView(activity)!!.getJavascriptInterface("renvizo") as RenviZoJSInterface
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        val first = downloads.requestCount.toLong()
        getKoin().get<AuthService>().saveUserId("session-token")

        // The page's own host gets the signed-in token; a file elsewhere is still fetched, without it.
        bridge.downloadFile("http://127.0.0.1:18080/shops/report.csv", "report.csv")
        bridge.downloadFile("https://files.example.org/report.csv", "report-2.csv")
        fun authorization(id: Long) = shadowOf(downloads.getRequest(id)).requestHeaders.filter { it.first == "Authorization" }.map { it.second }
        assertEquals(listOf("Bearer session-token"), authorization(first))
        assertEquals(emptyList<String>(), authorization(first + 1))
    }
}
