package chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.chat.errorsheet.HandleMessageSendingErrorBottomSheet
import app.resources2.IdRes
import backend.Backend
import com.linecorp.renvizo.chat.presentation.ChatFragment
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** From the app's start: an image whose upload failed shows its error mark; a tap opens the failed message's sheet, whose retry uploads it again. */
@RunWith(RobolectricTestRunner::class)
class ChatUploadRetryStartTest {
    @Test
    fun anImageWhoseUploadFailedIsUploadedAgainFromTheFailedMessagesSheet() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        Backend.store.getOrPut("chatUploadOutages") { mutableMapOf() }["thread-1"] = JsonPrimitive(1)

        // The images' permission allowed, the image button opens the system's picker at once.
        shadowOf(chat.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        chat.findViewById<View>(ChatR.id.chatImage).performClick()
        settle { shadowOf(chat).peekNextStartedActivityForResult() != null }
        val file = File(chat.cacheDir, "retry.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val send = chat.findViewById<View>(ChatR.id.chatSend)
        settle { send.isEnabled }
        send.performClick()

        // The upload fails: the image's row shows its error mark, and the backend has no image.
        fun sent() = (Backend.store["chatMessages"]?.get("thread-1") as? JsonArray).orEmpty().map { it.jsonObject }
            .filter { it["sender"]?.jsonPrimitive?.content == "seller" }.map { it["message"]!!.jsonObject["type"]!!.jsonPrimitive.content }
        fun errorMark(): View? = chat.window.decorView.findViewById(IdRes.errorIcon)
        settle { errorMark()?.visibility == View.VISIBLE }
        assertEquals("the failed image's error mark", View.VISIBLE, errorMark()?.visibility)
        assertEquals(emptyList<String>(), sent())

        // A tap on it (its image's view takes the row's taps) opens the failed message's sheet; its retry uploads the image again.
        val fragment = chat.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<ChatFragment>().single()
        fun sheet() = fragment.childFragmentManager.findFragmentByTag("HandleMessageSendingError") as? HandleMessageSendingErrorBottomSheet
        (errorMark()!!.parent as View).performClick()
        settle { sheet()?.view != null }
        val sheet = sheet()?.view ?: throw AssertionError("the failed message's sheet is not shown")
        sheet.findViewById<View>(IdRes.retryLinkOption).performClick()
        settle { sent().isNotEmpty() && errorMark()?.visibility != View.VISIBLE }
        assertEquals(listOf("image"), sent())
    }
}
