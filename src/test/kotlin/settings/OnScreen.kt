package settings

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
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
        val box = layout.getBoundingBox(text(node).indexOf(part) + part.length / 2)
        val x = node.positionInRoot.x + box.center.x
        val y = node.positionInRoot.y + box.center.y
        println("=== tap '$part' in '${text(node)}' at $x,$y (box $box, node ${node.boundsInRoot}, root ${root.view.width}x${root.view.height} attached ${root.view.isAttachedToWindow})")
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            println("=== dispatched: " + root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, x, y, 0)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
