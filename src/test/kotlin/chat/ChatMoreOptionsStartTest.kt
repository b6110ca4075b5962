package chat

import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.resources2.IdRes
import backend.StartRoutes
import com.linecorp.renvizo.chat.presentation.R as ChatR
import com.linecorp.renvizo.chat.product.presentation.ChatProductFragment
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** From the app's start: a thread's chat, its input's more options (the more-options panel), whose Product item opens the shop's products for the customer. */
@RunWith(RobolectricTestRunner::class)
class ChatMoreOptionsStartTest {
    /**
     * Opens Aiko's chat, clicks the more-options button and taps Product, then waits for the
     * ChatProductFragment that is primary in the chat's NavHostFragment to load its web view.
     */
    @Test
    fun theChatsMoreOptionsProductOpensTheShopsProductsForTheCustomer() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        chat.findViewById<View>(ChatR.id.chatMoreOptions).performClick()
        run.tap("Product")
        val host = chat.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The cast yields null while another destination is primary, so url() stays null until the
        // product page is shown.
        fun page() = host.childFragmentManager.primaryNavigationFragment as? ChatProductFragment
        fun url() = page()?.view?.let { shadowOf(it.findViewById<WebView>(IdRes.chat_product_web_view)).lastLoadedUrl }
        settle { url() != null }
        // Only the path and the thread id are checked, not the rest of the query string; the URL
        // is the failure message.
        assertTrue(url()!!, url()!!.contains("/chat-web/channels/${StartRoutes.TEST_CHANNEL}/products?") && "threadId=thread-1" in url()!!)
    }
}
