/*
 * Drives the app from launch into the thread list's search and checks what the search shows, what
 * it opens and what it keeps. The first test uses one StartRun throughout: it launches and walks
 * the main screen, opens the chat link, clicks the search icon, and then builds the search
 * activity by hand from the intent the list started. Each step waits with settle on visible text
 * before it acts. The second test composes the quick filter section alone, with a tag that is both
 * listed and selected, and checks that its fourth callback is never called.
 */
package chat

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.chat.presentation.ChatActivity
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.thread.search.presentation.SearchThreadActivity
import host.settle
import org.threeten.bp.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.StartRun
import thread.search.screen.ThreadQuickFilterSection

/** From the app's start: the thread list's search finds a customer's thread by a typed word, opens it and keeps the word as a recent search. */
@RunWith(RobolectricTestRunner::class)
class ChatThreadSearchStartTest {
    @Test
    fun theThreadSearchFindsATypedCustomerOpensTheThreadAndKeepsTheSearch() {
        val run = StartRun()
        val main = run.launch(null)
        // The main screen is launched and walked first, so the chat link below reaches an app that
        // is already past its start.
        run.walk(main, null)
        val list = run.launch("sellerapp://chat")
        // Waits until the list shows the seeded customer's thread, so the search icon is clicked
        // on a loaded list.
        settle { "Aiko" in run.visibleTexts(list.window.decorView) }
        // The search icon is found by its content description in the Compose semantics tree; check
        // fails the test if click reports that it could not act.
        check(run.click(run.semanticsNodes(list.window.decorView).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Search for chat threads") == true
        }))
        // The search's loading animations run for as long as they are shown: frames come only as the test's clock moves (settle).
        ShadowChoreographer.setPaused(true)
        // Robolectric records started activities without running them, so the search screen is
        // built from the intent the list passed for a result and set up here.
        val search = Robolectric.buildActivity(SearchThreadActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        val screen = search.window.decorView
        settle { "Recent searches" in run.visibleTexts(screen) }

        // The first node with a SetText action is the search field; calling that action types the
        // word as a user would, and the lower-case word is expected to find the capitalised name.
        run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("aiko"))
        settle { "Aiko" in run.visibleTexts(screen) }
        // The other seeded customer must be filtered out, so the results hold only matches.
        assertFalse("Ben" in run.visibleTexts(screen))
        run.click(screen, "Aiko")
        // Tapping the result starts the chat screen for a result; the pair checks the target class
        // and the thread_id extra in one assertion.
        val opened = shadowOf(search).nextStartedActivityForResult.intent
        assertEquals(ChatActivity::class.java.name to "thread-1", opened.component?.className to opened.getStringExtra("thread_id"))

        // Cleared, the search's landing lists the word among the recent searches.
        run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        settle { "aiko" in run.visibleTexts(screen) }
        // Exactly one visible text equals the word: the recent searches list it once, and the
        // cleared field adds no copy of its own.
        assertEquals(listOf("aiko"), run.visibleTexts(screen).filter { it == "aiko" })
    }

    @Test
    fun aSelectedTagThatIsStillPinnedKeepsItsSearch() {
        // The same tag is both in the listed tags and in the selected set.
        val tag = TagDomainModel("7", "VIP", 0, null, Instant.now(), Instant.now())
        var cleared = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThreadQuickFilterSection(listOf(tag), setOf(tag), {}, { cleared = true }, {}) }
        settle { "VIP" in StartRun().visibleTexts(activity.window.decorView) }
        assertFalse(cleared)
    }
}
