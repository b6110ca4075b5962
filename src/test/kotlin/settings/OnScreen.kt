package settings

import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.os.SystemClock
import android.webkit.WebView
import org.robolectric.shadows.ShadowWebView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.R
import com.linecorp.renvizo.feature.settings.presentation.SettingsFragment
import android.os.Looper
import host.layOutScreens
import host.settle
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** The settings tests' steps from the app's start, taken as a user takes them. */
internal object OnScreen {
    /** Launcher -> sign-in -> the test shop's home -> the drawer's Settings item. */
    fun openSettings(): Pair<StartRun, FragmentActivity> {
        val run = StartRun()
        val activity = run.launch(null) as FragmentActivity
        run.walk(activity, null)
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        settle { activity.fragments().any { it is SettingsFragment && it.isResumed } }
        return run to activity
    }

    /**
     * The device's animator duration scale off (a developer option), before the app starts: the host draws its frames
     * back to back, so an endless animation (a page's loading spinner) would keep the main looper busy for good.
     */
    fun animationsOff() {
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** Every fragment of [this] activity, those inside others too. */
    fun FragmentActivity.fragments(): List<Fragment> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(supportFragmentManager.fragments)
    }

    /** The Compose roots in [view]. */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> = buildList {
        fun add(node: SemanticsNode) { this += node; node.children.forEach(::add) }
        add(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap(::nodes)

    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    /** The top views of the app's windows (the activities', the dialogs'), the newest last. */
    fun windows(): List<View> {
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
    }

    /** Scrolls the list in [view] to its end, as a finger would. */
    fun scrollToEnd(view: View) {
        nodes(view).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        idle()
    }

    /** Lets the main looper's clock move on a little, and lays the screens out as a frame would. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        layOutScreens()
    }

    /** Presses the button that shows [label] in [view] (not another text that reads the same, such as a title). */
    fun press(view: View, label: String) {
        val button = nodes(view).filter { text(it) == label }.firstNotNullOf { node ->
            generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        check(button.config[SemanticsActions.OnClick].action!!.invoke()) { "$label takes no press" }
    }

    /** The web view of [activity] once it has loaded a page (null if none did within the wait). */
    fun loadedWebView(activity: Activity): ShadowWebView? {
        settle { webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        return webView(activity)?.let { shadowOf(it) }
    }

    /** The web view in [activity]'s window, if any. */
    fun webView(activity: Activity): WebView? {
        fun find(view: View): WebView? =
            view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    /** Taps the switch (or checkbox) in [view]: the first one, unless [index] says another. */
    fun toggle(view: View, index: Int = 0) {
        val node = nodes(view).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index]
        check(node.config[SemanticsActions.OnClick].action!!.invoke()) { "the switch takes no tap" }
    }

    /** Taps the words [part] of the text that shows them in [view], as a finger would (a link inside a text). */
    fun tap(view: View, part: String) {
        val root = roots(view).first { root -> nodes(root).any { text(it).contains(part) } }
        val node = nodes(root).first { text(it).contains(part) }
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        // A point of the words, found as the text finds the tapped letter (its offset for the position).
        val words = text(node).indexOf(part).let { it + 1 until it + part.length - 1 }
        val point = (0 until layout.lineCount).asSequence().flatMap { line ->
            val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2
            (0 until layout.size.width).asSequence().map { Offset(it + 0.5f, y) }
        }.first { layout.getOffsetForPosition(it) in words }
        // The window's coordinates: the touch goes in at the window's top view, as the system sends it.
        val window = IntArray(2).also { root.view.getLocationInWindow(it) }
        val x = window[0] + node.positionInRoot.x + point.x
        val y = window[1] + node.positionInRoot.y + point.y
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            root.view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, x, y, 0))
            idle()
        }
    }
}
