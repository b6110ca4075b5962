package chat

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: the chat's app bar names the shop and the customer and tells the thread has no tags; its add-tag button opens the tag manager. */
@RunWith(RobolectricTestRunner::class)
class ChatAppBarStartTest {
    @Test
    fun theChatsAppBarShowsTheThreadsTagsAndItsAddTagButtonOpensTheTagManager() {
        val run = StartRun()
        seedChannelTags("VIP")
        val conversation = run.openAikosChatFromTheDrawer().second.window.decorView
        val expected = listOf("Test Shop", "Aiko", "No tags yet")
        settle { run.visibleTexts(conversation).containsAll(expected) }
        assertTrue(run.visibleTexts(conversation).toString(), run.visibleTexts(conversation).containsAll(expected))
        check(run.semanticsNodes(conversation).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Add tag") }.any { run.click(it) })
        fun tagManager() = run.window("Add a tag")?.let(run::visibleTexts).orEmpty()
        settle { "VIP" in tagManager() }
        assertTrue(tagManager().toString(), "VIP" in tagManager())
    }
}
