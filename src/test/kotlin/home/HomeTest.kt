package home

import android.app.Activity
import android.webkit.WebView
import android.os.Looper
import android.provider.MediaStore
import app.webview.WebViewBridge
import host.settle
import java.time.Duration
import com.linecorp.renvizo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * The shell's home from the launcher: after sign-in and the account pick, MyShopFragment loads the shop's home page
 * from the backend stand-in; the page's bridge call opens the coupon limits, and the limits picked there go back to
 * the page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun theHomeOpensFromTheLauncherAndItsPageGetsBackTheCouponLimitsPicked() {
        val run = StartRun()
        val main = run.launch(null)
        val shown = run.walk(main, null)
        val home = run.home(main)
        assertTrue("$shown ${run.stopped}", home != null && home.isResumed)
        val webView = home!!.requireView().findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("http://127.0.0.1:18080/myshop/1000001/"))

        // The page's "Coupon limits" button: the bridge opens the limits screen for the picked shop.
        val (started, limits) = run.openCouponLimits(main, """{"isFriendsWithOAOnly":false}""")
        run.click(limits.window.decorView, limits.getString(resources.StringResources.friendTitle))
        run.click(limits.window.decorView, limits.getString(res.StringResources.friendsOnlyName))
        repeat(2) { limits.onBackPressedDispatcher.onBackPressed(); idle() }

        assertEquals(Activity.RESULT_OK, shadowOf(limits).resultCode)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(limits).resultIntent)
        idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript, "\"isFriendsWithOAOnly\":true" in shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun aFileThatThePageHandsOverIsSavedToDownloads() {
        val run = StartRun()
        val main = run.launch(null)
        run.walk(main, null)
        val webView = run.home(main)!!.requireView().findViewById<WebView>(R.id.webview)

        // The page's orders export: a spreadsheet, handed over as a data URL.
        val type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        (shadowOf(webView).getJavascriptInterface("renvizo") as WebViewBridge).downloadBase64StringToFile("data:$type;base64,UEsDBA==", "orders.xlsx")
        val inserts = { shadowOf(main.contentResolver).insertStatements }
        settle { inserts().isNotEmpty() }
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, inserts().single().uri)
        assertEquals(type, inserts().single().contentValues.getAsString(MediaStore.Downloads.MIME_TYPE))
    }

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}
