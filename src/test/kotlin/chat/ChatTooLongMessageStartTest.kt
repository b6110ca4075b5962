package chat

import android.view.View
import android.widget.EditText
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: a text over the chat's limit is not sent, and the conversation tells the limit in a snackbar. */
@RunWith(RobolectricTestRunner::class)
class ChatTooLongMessageStartTest {
    @Test
    fun aTextOverTheLimitTakesNoSendAndTheChatTellsTheLimit() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        chat.findViewById<EditText>(ChatR.id.chatInput).setText("a".repeat(5001))
        assertFalse(chat.findViewById<View>(ChatR.id.chatSend).isEnabled)
        settle { "A message can be up to 5000 characters long." in run.visibleTexts(chat.window.decorView) }
        assertTrue("A message can be up to 5000 characters long." in run.visibleTexts(chat.window.decorView))
    }
}
