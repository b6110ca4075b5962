/*
 * Builds flex message JSON from small string helpers, parses it with FlexParser, binds it into a
 * FlexMessageView for the sender's side or the receiver's side, and inspects the view tree that
 * results. show registers a listener that records each reported action with its carousel slot, so
 * the tap test clicks text views and then reads that list. all flattens the tree depth first,
 * parent before children, so texts lists TextViews in layout order, and the order assertions
 * depend on that.
 */
package chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.flex.action.MessageAction
import app.flex.view.FlexDividerView
import app.flex2.FlexMessageView
import app.flex2.FlexParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flex bubble builder's rules, through the message view that the conversation shows a flex message in. */
@RunWith(RobolectricTestRunner::class)
class FlexMessageViewTest {
    /**
     * extra is spliced in right after the text field, so it must begin with a comma, as uri's
     * output does.
     */
    private fun text(text: String, extra: String = "") = """{"type":"text","text":"$text"$extra}"""
    private fun box(vararg contents: String, extra: String = "") =
        """{"type":"box","layout":"vertical"$extra,"contents":[${contents.joinToString(",")}]}"""
    /**
     * Returns a fragment that starts with a comma, ready to splice into an object; the label also
     * ends the uri's path, which the tap test reads back as the last path segment.
     */
    private fun uri(label: String) = ""","action":{"type":"uri","label":"$label","uri":"https://example.com/$label"}"""

    private fun show(json: String, isMyMessage: Boolean): Pair<FlexMessageView, MutableList<Pair<MessageAction, Int?>>> {
        val actions = mutableListOf<Pair<MessageAction, Int?>>()
        val view = FlexMessageView(ApplicationProvider.getApplicationContext())
        // parseContainer gives null for a message it rejects, so !! fails the test at once on a
        // bad fixture.
        view.bindMessage(FlexParser().parseContainer(json)!!, isMyMessage)
        view.setOnFlexViewActionListener { action, slot -> actions += action to slot }
        return view to actions
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun View.texts() = all().filterIsInstance<TextView>().map { it.text.toString() }
    private fun View.textView(text: String) = all().filterIsInstance<TextView>().single { it.text.toString() == text }

    @Test
    fun sectionsShowInOrderWithTheirSeparatorsAndOnlyTheBoxesOfTheirSide() {
        val json = """{"type":"bubble","header":${box(text("Header"))},
            "body":${box(text("Body"), box(text("Mine"), extra = ""","visibleOn":"sender""""),
                box(text("Theirs"), extra = ""","visibleOn":"receiver""""))},
            "footer":${box(text("Footer"))},
            "styles":{"body":{"separator":true},"footer":{"separator":false}}}"""
        val (mine, _) = show(json, isMyMessage = true)
        assertEquals(listOf("Header", "Body", "Mine", "Footer"), mine.texts())
        // The body's separator follows the header; the footer asks for none.
        assertEquals(1, mine.all().count { it is FlexDividerView })
        val (theirs, _) = show(json, isMyMessage = false)
        assertEquals(listOf("Header", "Body", "Theirs", "Footer"), theirs.texts())
    }

    @Test
    fun aSectionWhoseBoxIsForTheOtherSideIsLeftOut() {
        // The footer's only box is for the sender, so on the receiver's side the whole footer is
        // left out.
        val json = """{"type":"bubble","body":${box(text("Body"))},"footer":${box(text("Reply"), extra = ""","visibleOn":"sender"""")}}"""
        val (theirs, _) = show(json, isMyMessage = false)
        assertEquals(listOf("Body"), theirs.texts())
        val (mine, _) = show(json, isMyMessage = true)
        assertEquals(listOf("Body", "Reply"), mine.texts())
    }

    @Test
    fun aTapReportsTheNearestActionAndTheCarouselSlot() {
        // Each bubble carries its own action and holds three contents: a text with an action, a
        // box with an action around a text without one, and a plain text with none. Taps on these
        // show which level's action is reported.
        val bubble = { n: Int ->
            """{"type":"bubble"${uri("bubble$n")},"body":${box(text("own$n", uri("text$n")), box(text("inner$n"), extra = uri("box$n")), text("plain$n"))}}"""
        }
        val (view, actions) = show("""{"type":"carousel","contents":[${bubble(1)},${bubble(2)}]}""", isMyMessage = false)
        // In order, the expected reports are the text's own action, then the enclosing box's, then
        // the bubble's for a text with no action above it; second-bubble taps report slot 1 and
        // the first bubble's plain text reports slot 0.
        listOf("own2", "inner2", "plain2", "plain1").forEach { view.textView(it).performClick() }
        assertEquals(
            listOf("text2" to 1, "box2" to 1, "bubble2" to 1, "bubble1" to 0),
            actions.map { (action, slot) -> (action as MessageAction.OpenUri).uri.lastPathSegment to slot },
        )
    }
}
