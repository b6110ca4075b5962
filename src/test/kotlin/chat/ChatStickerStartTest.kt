package chat

import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources2.IdRes
import backend.Backend
import backend.ChatRoutes
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartRun

/**
 * From the app's start: a thread's chat opens the sticker panel; in the channel's package, a sticker tapped once is picked,
 * tapped again is sent.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: on the host's default 470dp screen the open panel and the chat's app bar leave the messages no room.
@Config(qualifiers = "w411dp-h891dp")
class ChatStickerStartTest {
    @Test
    fun aStickerPickedInTheChatsStickerPanelIsSentToTheCustomer() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        val stickerId = "${ChatRoutes.STICKER_PACKAGE}03"
        val panel = chat.findViewById<View>(ChatR.id.chatStickerPanel)
        fun sticker() = run.semanticsNodes(panel).firstOrNull {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Sticker $stickerId") == true
        }

        // The panel opens on the recent stickers (none yet); the channel's package is the next tab.
        fun tabs() = run.semanticsNodes(panel).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        chat.findViewById<View>(ChatR.id.chatSticker).performClick()
        settle { tabs().size >= 2 }
        assertTrue(run.click(tabs()[1]))
        settle { sticker() != null }
        assertTrue(run.click(sticker()!!))
        assertTrue(run.click(sticker()!!))

        // The backend keeps the sticker message in the thread, and the chat lists it.
        fun sent() = (Backend.store["chatMessages"]?.values.orEmpty()).flatMap { (it as JsonArray).toList() }
            .map { it.jsonObject["message"]!!.jsonObject }.filter { it["type"]?.jsonPrimitive?.content == "sticker" }
        fun shown() = chat.window.decorView.findViewById<View>(IdRes.stickerImage)?.isShown == true
        settle { sent().isNotEmpty() && shown() }
        assertEquals(listOf(ChatRoutes.STICKER_PACKAGE to stickerId), sent().map {
            it["packageId"]!!.jsonPrimitive.content to it["stickerId"]!!.jsonPrimitive.content
        })
        assertTrue(shown())
    }
}
