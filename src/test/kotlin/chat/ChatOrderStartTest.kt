/*
 * Opens Aiko's chat and goes through More to Manage Orders, then waits for the ChatOrderFragment
 * in the chat's NavHostFragment to load its web view. It checks the full order URL, built from the
 * test channel and thread-1. It then calls finish on the object registered as the "renvizo"
 * JavaScript interface, as the page's script would, and waits for ChatFragment to be primary
 * again.
 */
package chat

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import backend.StartRoutes
import com.linecorp.renvizo.chat.order.presentation.ChatOrderFragment
import com.linecorp.renvizo.chat.order.presentation.R as ChatOrderR
import com.linecorp.renvizo.chat.presentation.ChatFragment
import com.linecorp.renvizo.chat.presentation.R as ChatR
import app.route.RenviZoJSInterface
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** From the app's start: a thread's chat, its more menu's Manage Orders opens the customer's order page, whose close leads back. */
@RunWith(RobolectricTestRunner::class)
class ChatOrderStartTest {
    @Test
    fun theChatsManageOrdersOpensTheCustomersOrderPageWhoseCloseLeadsBackToTheChat() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        run.clickDescribed(chat, "More")
        run.tap("Manage Orders")
        val host = chat.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun page() = host.childFragmentManager.primaryNavigationFragment as? ChatOrderFragment
        // Each step of this chain can be null until the order fragment is primary, its view exists
        // and its WebView has loaded a URL.
        settle { page()?.view?.let { shadowOf(it.findViewById<WebView>(ChatOrderR.id.webView)).lastLoadedUrl } != null }
        // The shadow exposes the WebView's last loaded URL and the JavaScript interfaces
        // registered on it.
        val webView = shadowOf(page()!!.requireView().findViewById<WebView>(ChatOrderR.id.webView))
        assertEquals(
            "http://127.0.0.1:18080/chat-orders/channels/${StartRoutes.TEST_CHANNEL}/orders?searchId=@test${StartRoutes.TEST_CHANNEL}&threadId=thread-1",
            webView.lastLoadedUrl,
        )
        // The page's close (its bridge's finish) goes back to the chat.
        (webView.getJavascriptInterface("renvizo") as RenviZoJSInterface).finish()
        settle { host.childFragmentManager.primaryNavigationFragment is ChatFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ChatFragment)
    }
}
