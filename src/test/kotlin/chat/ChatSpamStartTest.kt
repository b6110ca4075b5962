package chat

import android.view.View
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: the drawer's thread list, a thread's chat, its more menu's spam mark (the chat's spam banner) and back. */
@RunWith(RobolectricTestRunner::class)
class ChatSpamStartTest {
    @Test
    fun aThreadMarkedAsSpamFromItsChatMovesToTheDrawersThreadListsSpamFolderAndBackWhenUnmarked() {
        val run = StartRun()
        val (list, chat) = run.openAikosChatFromTheDrawer()
        val banner = "This chat is in spam"

        // The chat's more menu: marking asks for a confirmation first.
        run.clickDescribed(chat, "More")
        run.tap("Mark as spam")
        run.tap("Move this chat to spam")
        settle { "Aiko" !in run.visibleTexts(list) && banner in run.visibleTexts(chat.window.decorView) }
        assertTrue(banner in run.visibleTexts(chat.window.decorView))
        assertEquals(listOf("Ben"), run.visibleTexts(list).filter { it in setOf("Aiko", "Ben", "Chai") })
        run.click(list, "Spam")
        settle { run.visibleTexts(list).containsAll(listOf("Aiko", "Chai")) }
        assertEquals(setOf("Aiko", "Chai"), run.visibleTexts(list).filter { it in setOf("Aiko", "Ben", "Chai") }.toSet())

        // Unmarking applies at once.
        run.clickDescribed(chat, "More")
        run.tap("Not spam")
        settle { "Aiko" !in run.visibleTexts(list) && banner !in run.visibleTexts(chat.window.decorView) }
        assertFalse(banner in run.visibleTexts(chat.window.decorView))
        assertEquals(listOf("Chai"), run.visibleTexts(list).filter { it in setOf("Aiko", "Ben", "Chai") })
    }
}
