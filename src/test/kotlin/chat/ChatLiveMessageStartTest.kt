package chat

import app.websocket.chat.WebSocketViewModel
import backend.ChatRoutes
import backend.StartRoutes
import com.linecorp.renvizo.websocket.domain.model.WebSocketConnectionStatus
import host.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: while a thread's chat is open, what its customer writes comes over the chat socket and shows in it. */
@RunWith(RobolectricTestRunner::class)
class ChatLiveMessageStartTest {
    @Test
    fun whatTheCustomerWritesShowsInTheOpenChatOverTheChatSocket() {
        val run = StartRun()
        val (_, chat) = run.openAikosChatFromTheDrawer()
        settle { getKoin().get<WebSocketViewModel>().getCurrentStatus() == WebSocketConnectionStatus.Connected }
        ChatRoutes.customerWrites(StartRoutes.TEST_CHANNEL, "thread-1", "Is the blue one in stock?")
        settle { "Is the blue one in stock?" in run.visibleTexts(chat.window.decorView) }
        assertTrue(run.visibleTexts(chat.window.decorView).toString(), "Is the blue one in stock?" in run.visibleTexts(chat.window.decorView))
    }
}
