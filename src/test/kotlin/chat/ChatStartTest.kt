package chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.linecorp.renvizo.chat.presentation.ChatActivity
import com.linecorp.renvizo.chat.presentation.R as ChatR
import org.robolectric.Robolectric
import backend.StartRoutes
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * The chat from the app's start: signed in, the app's link sellerapp://chat opens the shell's thread list, where a
 * tapped thread opens in the chat screen, which shows the thread's messages and sends the typed text.
 */
@RunWith(RobolectricTestRunner::class)
class ChatStartTest {
    @Test
    fun theAppsChatLinkOpensTheThreadListWhereATappedThreadOpensInTheChatScreenWhichShowsItsMessagesAndSends() {
        val run = StartRun()
        run.walk(run.launch(null), null)
        // The splash hands a link that the scheme resolver leaves to the shell's graph (sellerapp-fragment://chat).
        val activity = run.launch("sellerapp://chat")
        val screen = activity.window.decorView
        settle { run.visibleTexts(screen).containsAll(listOf("Aiko", "Ben")) }
        // The spam folder's thread is not in the default list.
        assertFalse("Chai" in run.visibleTexts(screen))

        run.click(screen, "Aiko")
        val opened = shadowOf(activity).nextStartedActivityForResult?.intent ?: shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component?.className)
        assertEquals(StartRoutes.TEST_CHANNEL to "thread-1", opened.getStringExtra("channel_id") to opened.getStringExtra("thread_id"))

        // The chat screen shows the thread's messages from the backend and sends what the seller types.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        val conversation = chat.window.decorView
        settle { "Hello from Aiko" in run.visibleTexts(conversation) }
        assertTrue("Aiko" in run.visibleTexts(conversation))
        chat.findViewById<EditText>(ChatR.id.chatInput).setText("See you soon")
        chat.findViewById<View>(ChatR.id.chatSend).performClick()
        settle { "See you soon" in run.visibleTexts(conversation) && chat.findViewById<EditText>(ChatR.id.chatInput).text.isEmpty() }
        assertTrue(run.visibleTexts(conversation).containsAll(listOf("Hello from Aiko", "See you soon")))
    }
}
