/*
 * Signs in through StartRun before each test, then feeds RemoteMessage data straight into the
 * app's FirebaseMessagingService. The tests read what was posted from Robolectric's
 * NotificationManager shadow. A notice's action and a chat quick reply are fired through their
 * intents and checked at the backend store, and a new token is checked in NotificationRoutes. The
 * last two tests build a BaseNotificationDispatcher with fake prepare and show steps to check
 * ordering when preparing fails or is slow.
 */
package notifications

import android.app.Application
import android.app.NotificationManager
import android.app.RemoteInput
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.NotificationRoutes
import backend.StartRoutes
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.pushnotification.service.FirebaseMessagingService
import com.linecorp.renvizo.pushnotification.worker.ChatNotificationReplyReceiver
import host.settle
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushnotification.presentation.BaseNotificationDispatcher
import pushnotification.presentation.NotificationDispatcher
import start.StartRun

/** Push messages, signed in from the start, reach the app's messaging service (the manifest's), which shows them as system notifications. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val channel = StartRoutes.TEST_CHANNEL
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each read sees the notifications posted up to that moment.
     */
    private val shown get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun signIn() {
        StartRun().run { walk(launch(null), null) }
    }

    private fun push(vararg data: Pair<String, String>) {
        // The message is built from a Bundle of string pairs, which the service reads as the
        // message's data.
        val message = RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })
        // setupService creates the service and runs its onCreate before the message is handed
        // over.
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(message)
    }

    @Test
    fun aPushedNoticeShowsForItsShopAndItsActionMarksItRead() {
        // The id has the same form as the backend's seeded ids: channel plus "-n2". That gives the
        // mark-read at the end a stored notification to change.
        val id = "$channel-n2"
        push("type" to "GlobalNotificationUpdate", "channelId" to channel, "data" to """{"id":"$id","title":"Payout sent",
            "body":"Your weekly payout is on its way.","category":"info","channelId":null,"createdAt":"1700000000","icon":null,
            "mobileUrl":null,"renviZoId":"$channel","source":"backend","status":"unread","threadId":null,"url":null}""")
        settle { shown.isNotEmpty() }
        // single asserts that exactly one notification was posted.
        val notice = shown.single()
        // The posted title adds the shop's name in parentheses after the notice's own title.
        assertEquals("Payout sent (${StartRoutes.TEST_SHOP})", shadowOf(notice).contentTitle)
        assertEquals("Your weekly payout is on its way.", shadowOf(notice).contentText)
        assertEquals(MainActivity::class.java.name, shadowOf(notice.contentIntent).savedIntent.component?.className)

        // Its action goes to the manifest's mark-as-read receiver, which reads it at the backend.
        notice.actions.single().actionIntent.send()
        // The status is read from the backend store, so the check covers the receiver's call to
        // the backend and not just the local state.
        val status = { Backend.store["notifications"]?.get(id)?.jsonObject?.get("status")?.jsonPrimitive?.content }
        settle { status() == "read" }
        assertEquals("read", status())
    }

    @Test
    fun aPushedChatMessageShowsInItsConversationAndTakesAQuickReply() {
        push("type" to "CreateThread", "channelId" to channel, "threadId" to "thread-1",
            "user" to """{"userId":"user-1","displayName":"Aiko","pictureUrl":null,"senderType":"user"}""",
            "data" to """{"adminJustRead":null,"channelId":"$channel","isRead":false,"senderType":"user",
                "lastMessage":{"id":"m1","sender":"user-1","text":"Is this in stock?","type":"text","stickerId":null,
                "packageId":null,"stickerResourceType":null,"originalContentUrl":null,"previewImageUrl":null},
                "timestamp":"1700000000","unreadCount":1,"userJustSent":true,"userReadAt":"1700000000",
                "userStatus":"follow"}""")
        settle { shown.isNotEmpty() }
        // A lambda, so that each call re-reads the posted notification, which changes after the
        // reply.
        val style = { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown.single())!! }
        assertEquals("Is this in stock?" to "Aiko", style().messages.single().let { it.text to it.person?.name })
        // The customer has no picture: the placeholder, loaded through Glide, is the customer's icon.
        assertTrue(style().messages.single().person?.icon != null)

        // Its quick reply goes to the manifest's reply receiver, which sends the text to the thread.
        val reply = shown.single().actions.single { it.remoteInputs != null }
        // savedIntent is the intent the PendingIntent wraps. The reply text is attached to it and
        // broadcast directly, standing in for the system's delivery.
        val intent = shadowOf(reply.actionIntent).savedIntent
        RemoteInput.addResultsToIntent(reply.remoteInputs, intent, Bundle().apply { putString(ChatNotificationReplyReceiver.KEY_TEXT_REPLY, "Yes, three left.") })
        context.sendBroadcast(intent)
        settle { "Yes, three left." in Backend.store["chatMessages"]?.get("thread-1").toString() }
        assertTrue("Yes, three left." in Backend.store["chatMessages"]?.get("thread-1").toString())
        // After the reply is sent, the conversation is shown with the reply as a second message.
        settle { style().messages.size == 2 }
        assertEquals("Yes, three left.", style().messages.last().text)
    }

    @Test
    fun aNewTokenIsRegisteredWithTheBackendForTheSignedInShop() {
        // The token changes (the old one deleted, as a logout does): the messaging service hears of the new one.
        val messaging = FirebaseMessaging.getInstance()
        // deleteToken and token both return Tasks, and settle waits until each one completes.
        val deleted = messaging.deleteToken()
        settle { deleted.isComplete }
        // The entry is removed so that the check below sees only what onNewToken registers.
        NotificationRoutes.deviceTokens.remove(channel)
        val task = messaging.token
        settle { task.isComplete }
        Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken(task.result)
        val registered = { (NotificationRoutes.deviceTokens[channel] as? JsonArray)?.map { it.jsonPrimitive.content } }
        settle { registered() != null }
        // The channel's list holds just the new token.
        assertEquals(listOf(task.result), registered())
    }

    @Test
    fun aNoticeThatFailsToShowLeavesTheNextOnesShown() {
        val tried = mutableListOf<String>()
        // The first notice's image fails to load.
        val dispatcher = dispatcher({ tried += it; check(it != "first") }) { tried += "shown $it" }
        dispatcher.submit("first")
        settle { tried.isNotEmpty() }
        dispatcher.submit("second")
        settle { "shown second" in tried }
        // The failed notice is never shown, and the dispatcher still prepares and shows the next
        // one.
        assertEquals(listOf("first", "second", "shown second"), tried)
    }

    @Test
    fun noticesSubmittedWhileOneIsPreparedAreAllShown() {
        val shownNotices = mutableListOf<String>()
        // This is held open so the first notice stays in prepare while the other two are
        // submitted.
        val imageLoaded = CompletableDeferred<Unit>()
        // The first notice's image is still loading while two more arrive.
        val dispatcher = dispatcher({ shownNotices += "preparing"; imageLoaded.await() }) { shownNotices += it }
        dispatcher.submit("first")
        settle { shownNotices.isNotEmpty() }
        dispatcher.submit("second")
        dispatcher.submit("third")
        imageLoaded.complete(Unit)
        settle { "third" in shownNotices }
        // Once the image is in, all three notices are shown in submit order. The filter drops the
        // prepare markers.
        assertEquals(listOf("first", "second", "third"), shownNotices.filter { it != "preparing" })
    }

    /** A test channel's dispatcher that prepares and shows each notice with [onPrepare] and [onShow]. */
    private fun dispatcher(onPrepare: suspend (String) -> Unit, onShow: (String) -> Unit) = object : BaseNotificationDispatcher<String>(
        NotificationDispatcher.NotificationChannelMetadata("test", "Test", "Test", false), context, MainScope(),
    ) {
        override suspend fun prepare(notificationData: String) = onPrepare(notificationData)
        override suspend fun show(notificationData: String) = onShow(notificationData)
    }
}
