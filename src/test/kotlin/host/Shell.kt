package host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.linecorp.renvizo.feature.myshop.home.presentation.MyShopFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import start.StartRun

/** From the launcher, with [toggle] (if any) turned on at the toggle service: signed in to the test shop's home. */
fun StartRun.homeWith(toggle: String?): Pair<FragmentActivity, MyShopFragment> {
    val main = launch(null) as FragmentActivity
    toggle?.let(::enableToggle)
    val shown = walk(main, null)
    val home = fragments(main).filterIsInstance<MyShopFragment>().singleOrNull()
    assertTrue("$shown $stopped", home != null)
    return main to home!!
}

/** Signed in with [toggle] on, the home page's bridge opens the app's native [route] (as the page's links do). */
fun StartRun.openFromHome(toggle: String, route: String): FragmentActivity {
    val (main, home) = homeWith(toggle)
    val page = home.requireView().findViewById<android.webkit.WebView>(com.linecorp.renvizo.R.id.webview)
    val bridge = org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("renvizo") as app.webview.WebViewBridge
    assertTrue(route, bridge.navigateByNative(route))
    return main
}

/** Turns a feature on at the toggle service's stand-in, as its admin would. */
fun enableToggle(name: String) = (URL("http://127.0.0.1:${Backend.PORT}/unleash/admin/features/$name").openConnection() as HttpURLConnection).run {
    requestMethod = "PUT"; doOutput = true
    outputStream.use { it.write("""{"enabled":true}""".toByteArray()) }
    assertEquals(200, responseCode)
}

/** The activity's fragments and all their children. */
fun fragments(activity: FragmentActivity): List<Fragment> {
    fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::all)
    return activity.supportFragmentManager.fragments.flatMap(::all)
}
