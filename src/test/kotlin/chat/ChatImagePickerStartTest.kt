/*
 * Drives the chat's image flow by hand under Robolectric: it reads the permission request from the
 * activity's shadow, grants it and delivers the result itself, then answers the picker intent with
 * a real PNG file's URI. The checks then move to the chat fragment's view model, the remove marks
 * and the send button, and finally to the backend store.
 */
package chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.linecorp.renvizo.chat.presentation.ChatFragment
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * From the app's start: a thread's chat's image button asks for the images' permission, then opens the image picker,
 * whose pick shows above the input (the send button then takes a tap) and is uploaded to the thread with the send.
 */
@RunWith(RobolectricTestRunner::class)
class ChatImagePickerStartTest {
    @Test
    fun theImageButtonAsksForThePermissionThenOpensTheImagePickerWhosePickIsSentToTheThread() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        chat.findViewById<View>(ChatR.id.chatImage).performClick()
        settle { shadowOf(chat).lastRequestedPermission != null }
        val asked = shadowOf(chat).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())

        // The user allows it: the system's image picker opens.
        shadowOf(chat.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // No permission dialog appears here, so the grant reaches the activity by hand, with the
        // request code and permissions it asked for.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle { shadowOf(chat).peekNextStartedActivityForResult() != null }
        // Reading this entry consumes it; its intent is needed later to route the picker's result
        // back.
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)

        val send = chat.findViewById<View>(ChatR.id.chatSend)
        assertFalse(send.isEnabled)
        // An 8×8 PNG is written into the cache dir, so the URI points at an actual image file for
        // the upload.
        val file = File(chat.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val photo = Uri.fromFile(file)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        // The ChatFragment may sit in the activity's manager or in a fragment's child manager;
        // both levels are searched, and single() fails unless exactly one is found.
        val fragment = chat.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<ChatFragment>().single()
        settle { fragment.chatViewModel.selectedImages.value.isNotEmpty() }
        assertEquals(listOf(photo), fragment.chatViewModel.selectedImages.value)
        fun picksShown() = run.semanticsNodes(chat.window.decorView).count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Remove the image") }
        settle { send.isEnabled && picksShown() == 1 }
        assertEquals(true to 1, send.isEnabled to picksShown())

        // The send uploads it: the thread at the backend has the seller's image message.
        send.performClick()
        // Only messages whose sender is "seller" count, which leaves the customer's messages out;
        // each one is mapped to its message type.
        fun sent() = (Backend.store["chatMessages"]?.get("thread-1") as? JsonArray).orEmpty().map { it.jsonObject }
            .filter { it["sender"]?.jsonPrimitive?.content == "seller" }.map { it["message"]!!.jsonObject["type"]!!.jsonPrimitive.content }
        settle { sent().isNotEmpty() }
        assertEquals(listOf("image"), sent())
        // After the send, the view model's list of picks is empty again.
        assertEquals(emptyList<Uri>(), fragment.chatViewModel.selectedImages.value)
    }
}
