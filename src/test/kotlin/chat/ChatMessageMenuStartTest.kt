/*
 * Finds the message's TextView by a recursive search of the chat window, long-presses it, and
 * clicks Copy in the menu window, which is located by its Copy text. It also checks that the
 * message is marked selected while the menu is open and unmarked once the menu closes.
 */
package chat

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: a long-pressed message in a thread's chat opens its context menu, whose Copy puts its text on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageMenuStartTest {
    @Test
    fun aLongPressedMessageOpensItsMenuWhoseCopyPutsItsTextOnTheClipboard() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        // Depth-first search that returns the first TextView whose text equals the given string
        // exactly, or null when there is none.
        fun shown(view: View, text: String): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
            else -> null
        }
        settle { shown(chat.window.decorView, "Hello from Aiko") != null }
        val message = shown(chat.window.decorView, "Hello from Aiko")!!
        message.performLongClick()
        settle { run.window("Copy") != null }
        assertEquals(true, message.isSelected)
        shown(run.window("Copy")!!, "Copy")!!.performClick()
        settle { run.window("Copy") == null }
        val clipboard = chat.getSystemService(ClipboardManager::class.java)
        assertEquals("Hello from Aiko", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals(false, message.isSelected)
    }
}
