package chat

import androidx.navigation.fragment.NavHostFragment
import com.linecorp.renvizo.chat.note.presentation.ChatNoteFragment
import host.settle
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: a thread's chat, a tap on the customer's name in its app bar opens the notes about the customer. */
@RunWith(RobolectricTestRunner::class)
class ChatNameNotesStartTest {
    @Test
    fun aTapOnTheCustomersNameInTheChatsAppBarOpensTheNotesAboutThem() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        run.click(chat.window.decorView, "Aiko")
        val host = chat.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun page() = host.childFragmentManager.primaryNavigationFragment as? ChatNoteFragment
        settle { page() != null }
        assertNotNull(page())
    }
}
