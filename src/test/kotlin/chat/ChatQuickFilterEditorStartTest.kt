package chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.linecorp.renvizo.thread.quickfilter.presentation.ThreadQuickFilterEditorActivity
import host.settle
import kotlin.math.abs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.StartRun

/** From the app's start: the thread list's quick filter edit button opens its editor, which offers the channel's tags; a tapped one is pinned and shows in the list's quick filter. */
@RunWith(RobolectricTestRunner::class)
class ChatQuickFilterEditorStartTest {
    @Test
    fun theQuickFilterEditorPinsATappedChannelTagWhichTheThreadListThenShows() {
        val run = StartRun()
        seedChannelTags("VIP", "Wholesale")
        run.walk(run.launch(null), null)
        val list = run.launch("sellerapp://chat")
        val screen = list.window.decorView
        // The quick filter shows its pinned tags (the order-status tags to begin with), not the channel's other tags.
        val draft = list.getString(app.R.string.QFT_sc_order_widget_filter_draft)
        settle { run.visibleTexts(screen).containsAll(listOf("Aiko", draft)) }
        assertTrue("VIP" !in run.visibleTexts(screen))

        // The quick filter's edit button: the button without text or description in the row of its pinned tags.
        val nodes = run.semanticsNodes(screen)
        fun bare(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text) == null &&
            node.config.getOrNull(SemanticsProperties.ContentDescription) == null && node.children.all(::bare)
        val pinned = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == draft }.boundsInRoot.center.y
        check(nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && bare(it) }
            .minBy { abs(it.boundsInRoot.center.y - pinned) }.config[SemanticsActions.OnClick].action!!())
        // Frames come only as the test's clock moves (settle), as the editor's loading indicators animate while shown.
        ShadowChoreographer.setPaused(true)
        val editor = Robolectric.buildActivity(ThreadQuickFilterEditorActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        val editorScreen = editor.window.decorView
        settle { run.visibleTexts(editorScreen).containsAll(listOf("VIP", "Wholesale")) }
        run.click(editorScreen, "VIP")
        settle { run.semanticsNodes(editorScreen).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Remove VIP from filter") == true } }
        editor.finish()

        settle { "VIP" in run.visibleTexts(screen) }
        assertTrue(run.visibleTexts(screen).toString(), "VIP" in run.visibleTexts(screen) && "Wholesale" !in run.visibleTexts(screen))
    }
}
