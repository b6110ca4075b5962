/*
 * Opens a seeded customer's chat from the drawer, sends a text from the input, and checks which
 * view-holder class renders each message's row in the messages RecyclerView. A row is found by
 * collecting every TextView text beneath each attached child, so only rows currently laid out can
 * match, and the test waits until the sent text's row appears.
 */
package chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatAdminMessageItemView
import app.chat.ChatMessageItemView
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: a text the seller sends from the conversation's input shows in the seller's row, the customer's message in the customer's. */
@RunWith(RobolectricTestRunner::class)
class ChatSellerMessageStartTest {
    @Test
    fun aTextTheSellerSendsShowsAsTheSellersRow() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        chat.findViewById<EditText>(ChatR.id.chatInput).setText("See you soon")
        chat.findViewById<View>(ChatR.id.chatSend).performClick()
        val list = chat.findViewById<RecyclerView>(ChatR.id.chatMessages)
        // Walks the view tree depth first: a TextView adds its own text, a ViewGroup adds its
        // children's texts in child order, and any other view adds nothing.
        fun texts(view: View): List<String> = ((view as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        // Gives null while no attached row contains the text, which is what settle waits out;
        // otherwise it gives the class of the first matching row's view holder.
        fun rowKind(text: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }?.let { list.getChildViewHolder(it)::class }
        settle { rowKind("See you soon") != null }
        // The seller's own text must render as ChatAdminMessageItemView, while the customer's
        // seeded message renders as ChatMessageItemView.
        assertEquals(ChatAdminMessageItemView::class, rowKind("See you soon"))
        assertEquals(ChatMessageItemView::class, rowKind("Hello from Aiko"))
    }
}
