package chat

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources2.IdRes
import backend.Backend
import app.sticker.StickerEntityModel
import app.sticker.StickerPackageEntityModel
import app.sticker2.StickerRepository
import backend.StartRoutes
import com.linecorp.renvizo.common.database.RenviZoDatabase
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import backend.ChatRoutes
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartRun

/**
 * From the app's start, on a phone's screen: a thread's chat shows its field and Send (a long text grows the field to a few
 * lines only) and dates its customer's message of today Today; it opens the sticker panel; in the channel's package, a
 * sticker tapped once is picked, tapped again is sent, and shows at its size.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: on the host's default 470dp screen the open panel and the chat's app bar leave the messages no room.
@Config(qualifiers = "w411dp-h891dp")
class ChatStickerStartTest {
    @Test
    fun aChatFitsItsFieldAndSendDatesTodaysMessageTodayAndSendsAStickerPickedInItsPanelAtItsSize() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        val screen = chat.window.decorView
        // The customer's message of today (the backend's message times are in milliseconds) is dated Today.
        settle { "Today" in run.visibleTexts(screen) }
        assertTrue(run.visibleTexts(screen).toString(), "Today" in run.visibleTexts(screen))
        // The field and Send fit the screen's width; a long text grows the field to a few lines, not over the messages.
        val input = chat.findViewById<EditText>(ChatR.id.chatInput)
        val send = chat.findViewById<View>(ChatR.id.chatSend)
        assertTrue(input.width > 0 && IntArray(2).also(send::getLocationInWindow)[0] + send.width <= screen.width)
        input.setText((1..12).joinToString("\n") { "Line $it" })
        settle { input.lineCount == 12 }
        assertTrue(input.height < input.lineHeight * 5 + input.paddingTop + input.paddingBottom)
        input.setText("")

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

        // The backend keeps the sticker message in the thread, and the chat lists it at the sticker's size.
        fun sent() = (Backend.store["chatMessages"]?.values.orEmpty()).flatMap { (it as JsonArray).toList() }
            .map { it.jsonObject["message"]!!.jsonObject }.filter { it["type"]?.jsonPrimitive?.content == "sticker" }
        fun shown() = chat.window.decorView.findViewById<View>(IdRes.stickerImage)?.isShown == true
        val size = (120 * chat.resources.displayMetrics.density).roundToInt()
        fun drawn() = chat.window.decorView.findViewById<View>(IdRes.stickerImage)?.let { it.width to it.height }
        settle { sent().isNotEmpty() && shown() && drawn() == size to size }
        assertEquals(listOf(ChatRoutes.STICKER_PACKAGE to stickerId), sent().map {
            it["packageId"]!!.jsonPrimitive.content to it["stickerId"]!!.jsonPrimitive.content
        })
        assertTrue(shown())
        assertEquals(size to size, drawn())
    }

    @Test
    fun aRecentStickerSentAgainMovesToTheFrontAndTheOther23Stay() {
        StartRun().run { walk(launch(null), null) }
        val channel = StartRoutes.TEST_CHANNEL
        val packages = GlobalContext.get().get<RenviZoDatabase>().fileDao()
        val recent = (1..24).map { "$it" }
        runBlocking {
            // The channel's recent stickers (kept as a package whose id is the channel's), full at 24; the fifth is sent again.
            packages.clearStickerPackages()
            packages.saveStickerPackage(StickerPackageEntityModel(channelId = channel, packageId = channel, stickers = recent.map { StickerEntityModel("p", it) }))
            GlobalContext.get().get<StickerRepository>().refreshSticker(channel, "p", "5")
            assertEquals(listOf("5") + (recent - "5"), packages.getStickerPackage(channel, channel)!!.stickers.map { it.stickerId })
        }
    }
}
