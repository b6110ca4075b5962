package chat

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.layOutScreens
import java.time.Duration
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * From the app's start: the thread list and a conversation load page by page as they scroll (the backend stand-in
 * answers 20 threads, and a conversation's messages in buckets of 20, at a time): the oldest of 45 threads, and the
 * first of its 45 messages, show once scrolled to.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPagingStartTest {
    @Test
    fun theThreadListAndAConversationLoadTheirOlderPagesAsTheyScroll() {
        val names = (1..45).map { "Customer %02d".format(it) }
        seedThreads("paged", names.map { it to 0 })
        val oldest = names.last()
        // Its conversation: 44 messages, then the customer's "Hello", the newest.
        Backend.store.getOrPut("chatMessages") { mutableMapOf() }["paged-44"] = JsonArray((1..45).map { n ->
            buildJsonObject {
                put("channelId", StartRoutes.TEST_CHANNEL); put("threadId", "paged-44"); put("messageId", "paged-m$n")
                put("bucketId", "1"); put("nextBucketId", ""); put("prevBucketId", "")
                put("message", buildJsonObject { put("type", "text"); put("text", if (n == 45) "Hello from $oldest" else "Message %02d".format(n)) })
                put("sender", "paged-user-44"); put("senderType", "user"); put("timestamp", 1_000_000_000_000L + n * 60_000L)
            }
        })
        val run = StartRun()
        /** Calls [scroll] until [label] shows in [view] three times running (the last page's rows may still move it). */
        fun scrollUntil(view: View, label: String, scroll: () -> Unit) {
            var shown = 0
            for (round in 1..60) {
                shown = if (label in run.visibleTexts(view)) shown + 1 else 0
                if (shown == 3) return
                scroll()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                layOutScreens()
                Thread.sleep(200)
            }
        }
        val (_, chat) = run.openChatFromTheDrawer(oldest) {
            val list = run.window("Customer 01")!!
            assertTrue(oldest !in run.visibleTexts(list))
            scrollUntil(list, oldest) {
                run.semanticsNodes(list).filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    .maxBy { it.boundsInWindow.height }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
            }
            assertTrue(run.visibleTexts(list).toString(), oldest in run.visibleTexts(list))
        }
        val conversation = chat.window.decorView
        assertTrue("Message 01" !in run.visibleTexts(conversation))
        val messages = chat.findViewById<RecyclerView>(ChatR.id.chatMessages)
        scrollUntil(conversation, "Message 01") { messages.scrollToPosition(messages.adapter!!.itemCount - 1) }
        assertTrue(run.visibleTexts(conversation).toString(), "Message 01" in run.visibleTexts(conversation))
    }
}
