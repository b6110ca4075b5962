package chat

import com.linecorp.renvizo.chat.presentation.ChatActivity
import backend.StartRoutes
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** The chat from the app's start: signed in, the app's link sellerapp://chat opens the shell's thread list, where a tapped thread opens in the chat screen. */
@RunWith(RobolectricTestRunner::class)
class ChatStartTest {
    @Test
    fun theAppsChatLinkOpensTheThreadListWhereATappedThreadOpensInTheChatScreen() {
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
    }
}
