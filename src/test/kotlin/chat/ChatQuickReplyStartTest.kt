package chat

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.chat.presentation.R as ChatR
import backend.Backend
import backend.StartRoutes
import host.settle
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: a thread's chat, its quick replies: one created in the sheet, picked into the input and sent, then deleted. */
@RunWith(RobolectricTestRunner::class)
class ChatQuickReplyStartTest {
    @Test
    fun aQuickReplyCreatedFromTheChatGoesIntoItsInputWhenPickedIsSentAndIsDeleted() {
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

        // Its row's delete button (the row's end) asks first; Delete takes it off the list and the backend.
        chat.findViewById<View>(ChatR.id.chatQuickReply).performClick()
        settle { run.window(reply) != chat.window.decorView }
        val sheet = run.window(reply)!!
        val row = run.semanticsNodes(sheet).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == reply }.boundsInWindow
        check(run.click(run.semanticsNodes(sheet).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.center.y in row.top..row.bottom }
            .maxBy { it.boundsInWindow.left }))
        run.tap("Delete")
        fun kept() = (Backend.store["shortcutMessages"]?.get(StartRoutes.TEST_CHANNEL) as? JsonArray).orEmpty().size
        settle { kept() == 0 && reply !in run.visibleTexts(sheet) }
        assertEquals(0, kept())
        assertFalse(reply in run.visibleTexts(sheet))
    }
}
