package chat

import android.view.View
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * From the app's start: a thread's chat, its more menu's Manage Chat Tags shows the thread's and the channel's tags; a
 * tapped one goes on the thread, and the chat socket's AddTag shows it among the thread's tags, once.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTagManagerStartTest {
    @Test
    fun theTagManagerPutsATappedChannelTagOnTheThread() {
        val run = StartRun()
        seedChannelTags("VIP", "Wholesale")
        val (_, chat) = run.openAikosChatFromTheDrawer()
        run.clickDescribed(chat, "More")
        run.tap("Manage Chat Tags")
        fun texts() = run.window("Add a tag")?.let(run::visibleTexts).orEmpty()
        settle { texts().containsAll(listOf("Wholesale", "AIKO (0)", "OTHER TAGS (2/2)", "VIP")) }
        assertTrue(texts().toString(), texts().containsAll(listOf("AIKO (0)", "OTHER TAGS (2/2)", "VIP")))
        run.tap("VIP")
        val thread = { (Backend.store["chatThreads"]!![StartRoutes.TEST_CHANNEL] as JsonArray).toString() }
        settle { "\"VIP\"" in thread() }
        assertTrue(thread(), "\"tags\":[\"VIP\"]" in thread())
        settle { "AIKO (1)" in texts() }
        assertEquals(texts().toString(), 1, texts().count { it == "VIP" })
    }
}
