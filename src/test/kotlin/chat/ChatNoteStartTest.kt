package chat

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.resources2.IdRes
import backend.StartRoutes
import com.linecorp.renvizo.chat.note.presentation.ChatNoteFragment
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** From the app's start: a thread's chat, its more menu's Add Notes opens the notes page, which is handed the thread once loaded. */
@RunWith(RobolectricTestRunner::class)
class ChatNoteStartTest {
    @Test
    fun theChatsAddNotesOpensTheNotesPageWhichIsHandedTheThreadsCustomer() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        run.clickDescribed(chat, "More")
        run.tap("Add Notes")
        val host = chat.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun page() = host.childFragmentManager.primaryNavigationFragment as? ChatNoteFragment
        fun webView() = page()?.view?.findViewById<WebView>(IdRes.chatNoteWebView)
        settle { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = webView()!!
        assertEquals("http://127.0.0.1:18080/chat-web/channels/${StartRoutes.TEST_CHANNEL}/notes", shadowOf(webView).lastLoadedUrl)

        // Once the page has loaded, the note script hands it the thread: its customer, channel and thread.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("// The chat's note page"))
        val thread = """{"user":{"displayName":"Aiko","pictureUrl":""},"channelId":"${StartRoutes.TEST_CHANNEL}","threadId":"thread-1"}"""
        assertTrue(script, "window.loadNote($thread);" in script)
    }
}
