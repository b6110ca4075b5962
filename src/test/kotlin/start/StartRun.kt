package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.webview.WebViewBridge
import backend.Backend
import backend.StartRoutes
import com.google.firebase.FirebaseApp
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation.CouponLimitationActivity
import com.linecorp.renvizo.feature.myshop.home.presentation.MyShopFragment
import host.AndroidKeyStoreStandIn
import host.layOutScreens
import java.io.File
import notifications.TestSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`build/run start [deep link]`): starts the backend stand-in, opens the app from
 * its launcher intent and goes through the screens as a user would (agreeing and logging in as the
 * sign-in stand-in's test user, picking the first account), printing each screen's texts and
 * writing a PNG of each under target/start/. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        val link = System.getProperty("start.deeplink")
        walk(launch(link), out, fromLaunch = true)
        // A clean run starts signed out, and the sign-in ends on the home whatever the link: signed in now, the link
        // is opened again, as a launcher would send it.
        if (!link.isNullOrBlank()) walk(launch(link), File(out, "link").apply { mkdirs() }, fromLaunch = true)
    }

    /** Starts the backend stand-in and opens the app from its launcher intent, with the deep link as its data. */
    fun launch(deepLink: String?): Activity {
        AndroidKeyStoreStandIn.install()
        startFirebase()
        Backend.start()
        TestSession.online()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Once the manifest's application has meta-data, the host leaves the app's process name unset (a device names it
        // after the package): WorkManager then takes this for a secondary process and runs no work here (the chat's uploads).
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest yet")
        deepLink?.takeIf { it.isNotBlank() }?.let { launch.data = Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, launch)
        val fragments = (controller.get() as? FragmentActivity)?.supportFragmentManager
        val screens = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is NavHostFragment) launchScreens += f::class.java.simpleName to v
            }
        }
        launchScreens.clear()
        fragments?.registerFragmentLifecycleCallbacks(screens, true)
        return controller.setup().get().also { fragments?.unregisterFragmentLifecycleCallbacks(screens) }
    }

    /** The screens whose views [launch] saw made while it set the activity up (the splash, whose sign-in check answers at once under the host). */
    private val launchScreens = mutableListOf<Pair<String, View>>()

    /**
     * Goes through the screens as a user would until nothing changes, printing each new screen's texts
     * and writing its PNG into [out] (when given); answers the names of the screens shown, in order. [fromLaunch]: the
     * activity was just launched, and the screens that [launch] passed through come first.
     */
    fun walk(activity: Activity, out: File?, pick: String = StartRoutes.TEST_CHANNEL, fromLaunch: Boolean = false): List<String> {
        val shown = mutableListOf<String>()
        var unchanged = 0
        var steps = 0
        /** Prints the screen [name] with the texts of [view] (its window), and writes its PNG. */
        fun show(name: String, view: View, note: String = "", texts: List<String> = visibleTexts(view)) {
            shown += name
            unchanged = 0
            printed += name to texts
            println("=== screen ${shown.size}: $name$note\n" + texts.joinToString("\n") { "  $it" })
            out?.let { png(view, File(it, "%02d-%s.png".format(shown.size, name))) }
        }
        val root = activity.window.decorView
        if (fromLaunch) launchScreens.dropLast(1).forEach { (name, view) ->
            view.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, root.width, root.height)
            show(name, view, " (left while the activity was set up, before the host laid out a frame)")
        }
        var page: Fragment? = null
        // A new screen is shown, and acted on, once what it loads has come: its texts the same a step later. One that
        // another screen covers first is shown as it was last seen.
        var loading: Triple<String, View, List<String>>? = null
        var waits = 0
        while (unchanged < 10 && steps++ < 100) {
            settle()
            val top = topFragment(activity, dialogs = true)
            val name = (top ?: activity)::class.java.simpleName
            unchanged++
            // A notice opens over the page that scheduled it: that page is shown first.
            val under = topFragment(activity, dialogs = false)
            if (under != null && under !== top && under !== page) show(under::class.java.simpleName, root)
            page = under
            loading?.takeIf { it.first != name }?.let { (last, view, texts) -> show(last, view, texts = texts); loading = null }
            if (name != shown.lastOrNull()) {
                val view = (top as? DialogFragment)?.dialog?.window?.decorView ?: root
                val texts = visibleTexts(view)
                if (loading?.third != texts && waits++ < 5) { loading = Triple(name, view, texts); continue }
                loading = null
                waits = 0
                show(name, view, texts = texts)
            }
            val acted = try {
                act(activity, pick)
            } catch (e: Exception) {
                // What the app opens next fails: the walk ends on the screen reached, and says why.
                stopped = e
                println("=== stopped on $name: $e")
                break
            }
            if (acted) unchanged = 0
        }
        return shown
    }

    private var loginSent = false

    /** Each screen that [walk] showed, with the texts that it printed. */
    val printed = mutableListOf<Pair<String, List<String>>>()

    /** Why the last walk ended before the app settled, if a step failed. */
    var stopped: Exception? = null
        private set

    /** What a user does next: agree to what is asked, log in with LINE, pick the account [pick] (its card shows the shop's search id). */
    private fun act(activity: Activity, pick: String): Boolean {
        shadowOf(activity).nextStartedActivityForResult?.let { started ->
            if (started.intent.action != LineLoginApi.ACTION_LOGIN) return false
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, started.intent)
            return true
        }
        val nodes = semanticsNodes(activity.window.decorView)
        val login = activity.getString(com.linecorp.renvizo.R.string.login_with_line)
        val next = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
            ?: nodes.firstOrNull { text(it) == login && !loginSent }
            // An account's card shows the shop's search id (the backend stand-in's "@test<channel id>").
            ?: nodes.firstOrNull { text(it) == pick || text(it) == "@test$pick" }
        // Login is asked once: asking again while the sign-in is under way would start it over.
        if (next != null && text(next) == login) loginSent = true
        return next != null && click(next)
    }

    /** The shell's home that [walk] reached: under the app notices that it schedules, so found among the fragments. */
    fun home(main: Activity): MyShopFragment? = (main as FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MyShopFragment>().singleOrNull()

    /** The home page's coupon limits button: its bridge call opens the limits of [preference], started for their result. */
    fun openCouponLimits(main: Activity, preference: String): Pair<Intent, CouponLimitationActivity> {
        val webView = home(main)!!.requireView().findViewById<WebView>(com.linecorp.renvizo.R.id.webview)
        (shadowOf(webView).getJavascriptInterface("renvizo") as WebViewBridge).openCouponLimitation(preference)
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == CouponLimitationActivity::class.java.name }
        return started.intent to Robolectric.buildActivity(CouponLimitationActivity::class.java, started.intent).setup().get()
    }

    /** Clicks what shows [label] in [view]'s window (a screen or a dialog), as a user would. */
    fun click(view: View, label: String) {
        settle()
        check(click(semanticsNodes(view).first { text(it) == label })) { "$label takes no click" }
        settle()
    }

    /** Clicks [node], or the nearest ancestor that takes a click; false when none does. */
    fun click(node: SemanticsNode): Boolean {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    private fun settle() {
        repeat(5) {
            // idleFor moves the main looper's clock, so frames and delayed work come due as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            layOutScreens()
            Thread.sleep(100)
        }
    }

    /** The screen on top: the last visible fragment (a dialog's, when [dialogs], else the page's). */
    private fun topFragment(activity: Activity, dialogs: Boolean): Fragment? {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        return fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.lastOrNull { it.isVisible && (dialogs || it !is DialogFragment) }
    }

    private fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    fun semanticsNodes(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> buildList {
            fun walk(node: SemanticsNode) { add(node); node.children.forEach(::walk) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        view is ViewGroup && view.isShown -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> semanticsNodes(view).map(::text).filter { it.isNotBlank() }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun png(view: View, file: File) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> $file")
    }

    companion object {
        /**
         * Firebase as a device starts it (values/google_services.xml), for every test that opens screens:
         * a default uncaught-exception handler is kept first, since Crashlytics' handler ends the JVM when it
         * has none to hand on to.
         */
        fun startFirebase() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            val context = ApplicationProvider.getApplicationContext<Context>()
            if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        }
    }
}
