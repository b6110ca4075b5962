package chat

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import backend.StartRoutes
import com.linecorp.renvizo.chat.order.presentation.ChatOrderFragment
import com.linecorp.renvizo.chat.order.presentation.R as ChatOrderR
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** From the app's start: a thread's chat, its more menu's Manage Orders opens the customer's order page. */
@RunWith(RobolectricTestRunner::class)
class ChatOrderStartTest {
    @Test
    fun theChatsManageOrdersOpensTheCustomersOrderPage() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        chat.findViewById<View>(ChatR.id.chatMore).performClick()
        run.tap("Manage Orders")
        val host = chat.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun page() = host.childFragmentManager.primaryNavigationFragment as? ChatOrderFragment
        settle { page()?.view?.let { shadowOf(it.findViewById<WebView>(ChatOrderR.id.webView)).lastLoadedUrl } != null }
        assertEquals(
            "http://127.0.0.1:18080/chat-orders/channels/${StartRoutes.TEST_CHANNEL}/orders?searchId=@test${StartRoutes.TEST_CHANNEL}&threadId=thread-1",
            shadowOf(page()!!.requireView().findViewById<WebView>(ChatOrderR.id.webView)).lastLoadedUrl,
        )
    }
}
