package chat

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import app.resources2.IdRes
import backend.Backend
import backend.StartRoutes
import com.github.piasy.biv.view.BigImageView
import com.linecorp.renvizo.chat.imageViewer.presentation.ImageViewerActivity
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** From the app's start: a customer's image in a thread's chat opens in the image viewer, which saves it to the gallery and shares it. */
@RunWith(RobolectricTestRunner::class)
class ChatImageViewerStartTest {
    @Test
    fun aTappedImageOpensInTheImageViewerWhichSavesItToTheGalleryAndSharesIt() {
        val run = StartRun()
        val image = "http://127.0.0.1:${Backend.PORT}/chat-content/photo.bmp"
        Backend.store.getOrPut("chatMessages") { mutableMapOf() }["thread-1"] = JsonArray(listOf(buildJsonObject {
            put("channelId", StartRoutes.TEST_CHANNEL); put("threadId", "thread-1"); put("messageId", "photo-1")
            put("bucketId", "1"); put("nextBucketId", ""); put("prevBucketId", "")
            put("message", buildJsonObject { put("type", "image"); put("originalContentUrl", image); put("previewImageUrl", image) })
            put("sender", "user-1"); put("senderType", "user"); put("timestamp", 1L)
        }))
        val (_, chat) = run.openAikosChatFromTheDrawer()
        // The image's row: the message's view (the image and its upload's marks) takes the tap.
        fun row(): View? = chat.window.decorView.findViewById<View>(IdRes.messageImage)?.parent as? View
        settle { row() != null }
        row()!!.performClick()
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, opened.component?.className)

        // The viewer downloads the image; its save button puts it into the gallery.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, opened).setup().get()
        settle { viewer.findViewById<BigImageView>(IdRes.Z).currentImageFile != null }
        viewer.findViewById<View>(IdRes.W).performClick()
        val inserts = { shadowOf(viewer.contentResolver).insertStatements }
        settle { inserts().isNotEmpty() }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts().single().uri)

        // Its share button hands the image to the share sheet.
        while (shadowOf(viewer).nextStartedActivity != null) continue
        viewer.findViewById<View>(IdRes.X).performClick()
        settle { shadowOf(viewer).peekNextStartedActivity() != null }
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(chooser.toString(), Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.linecorp.renvizo.fileprovider", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)?.authority)
    }
}
