package home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import android.os.Looper
import app.webview.WebViewBridge
import java.time.Duration
import com.linecorp.renvizo.R
import com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation.CouponLimitationActivity
import com.linecorp.renvizo.feature.myshop.home.presentation.MyShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // The home may be under the app notices that it schedules (consent, announcements).
        val home = (main as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MyShopFragment>().singleOrNull()
        assertTrue("$shown ${run.stopped}", home != null && home.isResumed)
        val webView = home!!.requireView().findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("http://127.0.0.1:18080/myshop/1000001/"))

        // The page's "Coupon limits" button: the bridge opens the limits screen for the picked shop.
        (shadowOf(webView).getJavascriptInterface("renvizo") as WebViewBridge)
            .openCouponLimitation("""{"isFriendsWithOAOnly":false}""")
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == CouponLimitationActivity::class.java.name }
        val limits = Robolectric.buildActivity(CouponLimitationActivity::class.java, started.intent).setup().get()
        click(limits, limits.getString(resources.StringResources.friendTitle))
        click(limits, limits.getString(res.StringResources.friendsOnlyName))
        repeat(2) { limits.onBackPressedDispatcher.onBackPressed(); idle() }

        assertEquals(Activity.RESULT_OK, shadowOf(limits).resultCode)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(limits).resultIntent)
        idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript, "\"isFriendsWithOAOnly\":true" in shadowOf(webView).lastEvaluatedJavascript)
    }

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun click(activity: Activity, text: String) {
        idle()
        var node: SemanticsNode? = nodes(activity.window.decorView).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == text
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> buildList {
            fun walk(node: SemanticsNode) { add(node); node.children.forEach(::walk) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
