/*
 * Seeds the backend store with one customer message of type flex, whose contents is a bubble
 * holding a vertical box of two texts, and then opens Aiko's chat. The test finds the
 * FlexMessageView by walking the chat window's view tree and checks that its TextViews show both
 * texts in the bubble's order.
 */
package chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.flex2.FlexMessageView
import backend.Backend
import backend.StartRoutes
import host.settle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: a customer's flex message in a thread's chat shows as its flex bubble, with its texts. */
@RunWith(RobolectricTestRunner::class)
class ChatFlexMessageStartTest {
    @Test
    fun aCustomersFlexMessageShowsAsItsBubbleInTheChat() {
        val run = StartRun()
        val bubble = """{"type":"bubble","body":{"type":"box","layout":"vertical","contents":[
            {"type":"text","text":"Spring sale"},{"type":"text","text":"20% off all teas"}]}}"""
        // Assigning the list replaces whatever thread-1 held in the store, so this flex message is
        // the thread's only stored message.
        Backend.store.getOrPut("chatMessages") { mutableMapOf() }["thread-1"] = JsonArray(listOf(buildJsonObject {
            put("channelId", StartRoutes.TEST_CHANNEL); put("threadId", "thread-1"); put("messageId", "flex-1")
            put("bucketId", "1"); put("nextBucketId", ""); put("prevBucketId", "")
            put("message", buildJsonObject { put("type", "flex"); put("contents", Json.parseToJsonElement(bubble)) })
            put("sender", "user-1"); put("senderType", "user"); put("timestamp", 1L)
        }))
        val (_, chat) = run.openAikosChatFromTheDrawer()
        // Depth-first walk that yields a view first and then each child's subtree in child order,
        // so TextViews come out in layout order.
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // The result is null until the chat has built the bubble, which is what the settle
        // condition waits on.
        fun flex() = all(chat.window.decorView).filterIsInstance<FlexMessageView>().firstOrNull()
        settle { flex() != null }
        assertEquals(listOf("Spring sale", "20% off all teas"), all(flex()!!).filterIsInstance<TextView>().map { it.text.toString() })
    }
}
