package chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.StartRoutes
import com.linecorp.renvizo.chat.presentation.ChatActivityContract
import com.linecorp.renvizo.chat.presentation.ChatActivityContract.ChatEntryPoint
import com.linecorp.renvizo.chat.presentation.ChatBubbleActivity
import com.linecorp.renvizo.chat.presentation.ChatExtra
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * From the app's start, signed in: a thread opened as a chat bubble (the chat's intent for the bubble entry point) is the
 * conversation in `ChatBubbleActivity`, which sends; it offers no Bubble action, and its web pages (the product page) are locked.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBubbleStartTest {
    @Test
    fun aThreadOpenedAsAChatBubbleSendsWithoutTheBubbleActionAndWithItsWebPagesLocked() {
        val run = StartRun()
        run.walk(run.launch(null), null)
        val intent = ChatActivityContract().createIntent(ApplicationProvider.getApplicationContext(),
            ChatExtra(StartRoutes.TEST_CHANNEL, "thread-1", referrerCategory = ChatEntryPoint.ChatBubble))
        assertEquals(ChatBubbleActivity::class.java.name, intent.component?.className)
        val bubble = Robolectric.buildActivity(ChatBubbleActivity::class.java, intent).setup().get()
        val screen = bubble.window.decorView
        settle { "Hello from Aiko" in run.visibleTexts(screen) }
        fun described(label: String) = run.semanticsNodes(screen).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) }
        settle { described("More") }
        assertFalse(described("Bubble"))

        bubble.findViewById<EditText>(ChatR.id.chatInput).setText("Sent from the bubble")
        bubble.findViewById<View>(ChatR.id.chatSend).performClick()
        settle { "Sent from the bubble" in run.visibleTexts(screen) }

        // The more options' Product item is locked: a finger's tap on it (a locked item takes no click) tells why.
        bubble.findViewById<View>(ChatR.id.chatMoreOptions).performClick()
        settle { "Product" in run.visibleTexts(screen) }
        val product = run.semanticsNodes(screen).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Product" }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, it, product.x, product.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val notice = "This feature can't be used in a chat bubble."
        settle { notice in run.visibleTexts(screen) }
        assertTrue(run.visibleTexts(screen).toString(), notice in run.visibleTexts(screen))
    }
}
