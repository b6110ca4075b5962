package chat

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: a thread's chat, its quick replies: one created in the sheet, picked into the input and sent. */
@RunWith(RobolectricTestRunner::class)
class ChatQuickReplyStartTest {
    @Test
    fun aQuickReplyCreatedFromTheChatGoesIntoItsInputWhenPickedAndIsSent() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        val reply = "Thanks, it ships today!"

        // The shop has no quick replies yet: the sheet offers to create one.
        chat.findViewById<View>(ChatR.id.chatQuickReply).performClick()
        run.tap("Create a quick reply")
        val hint = "Type a message you send often"
        settle { run.window(hint) != null }
        run.semanticsNodes(run.window(hint)!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(reply))
        run.tap("Create")

        // Saved at the backend and listed; a tap puts it into the chat's input, which sends it.
        run.tap(reply)
        val input = chat.findViewById<EditText>(ChatR.id.chatInput)
        settle { input.text.toString() == reply }
        chat.findViewById<View>(ChatR.id.chatSend).performClick()
        settle { reply in run.visibleTexts(chat.window.decorView) && input.text.isEmpty() }
        assertTrue(reply in run.visibleTexts(chat.window.decorView))
    }
}
