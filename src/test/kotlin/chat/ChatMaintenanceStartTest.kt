package chat

import backend.Backend
import host.settle
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: a thread opened while the chat is under maintenance shows the maintenance modal, whose button closes the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatMaintenanceStartTest {
    @Test
    fun aChatOpenedDuringItsMaintenanceShowsTheMaintenanceModalWhoseButtonClosesIt() {
        val run = StartRun()
        // Once the thread list shows, the chat's maintenance starts: the backend answers the thread's messages with 503.
        val (_, chat) = run.openChatFromTheDrawer("Aiko") {
            val now = Instant.now()
            Backend.store.getOrPut("maintenances") { mutableMapOf() }["schedules"] = JsonArray(listOf(buildJsonObject {
                put("id", "chat-maintenance"); put("ref", "chat.slot1"); put("summaryMessage", "")
                put("startAt", now.minusSeconds(600).toString()); put("endAt", now.plusSeconds(3600).toString())
            }))
        }
        settle { run.window("Chat is under maintenance") != null }
        assertTrue(run.window("Chat is under maintenance") != null)
        run.click(run.window("Chat is under maintenance")!!, "OK")
        settle { chat.isFinishing }
        assertTrue(chat.isFinishing)
    }
}
