package mypayment

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import chat.clickDescribed
import chat.openChatFromTheDrawer
import com.linecorp.renvizo.chat.presentation.ChatActivity
import host.enableToggle
import host.settle
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartRun

// The MyPayment enforcement banners in a chat conversation's top banners, from the app's start: the phase comes from the
// toggle service's enforcement period and the test shop's MyPayment status at the backend stand-in (not yet verified,
// so not active). One class a period: each signs in once (a second walk in one JVM stays on the login screen).
// On a phone's height, as the chat's other banner tests.

private const val ANNOUNCEMENT = "MyPayment verification will be required"
private const val RESTRICTED = "Your storefront is restricted"

/** Aiko's conversation, opened from the drawer with the enforcement period's [toggle] on at the toggle service. */
private fun StartRun.conversationIn(toggle: String): ChatActivity {
    Backend.start()
    enableToggle(toggle)
    return openChatFromTheDrawer("Aiko").second
}

/** While enforcement is announced, a shop without MyPayment sees the announcement, which Close dismisses for the day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyPaymentEnforcementFromStartTest {
    @Test
    fun theAnnouncementShowsUntilDismissedAndStaysDismissed() {
        val run = StartRun()
        val chat = run.conversationIn("order-management.newpayment.enforcement.announcement")
        val conversation = chat.window.decorView
        settle { ANNOUNCEMENT in run.visibleTexts(conversation) }
        assertTrue(run.visibleTexts(conversation).toString(), ANNOUNCEMENT in run.visibleTexts(conversation))
        assertFalse(RESTRICTED in run.visibleTexts(conversation))

        run.clickDescribed(chat, "Close")
        settle { ANNOUNCEMENT !in run.visibleTexts(conversation) }
        assertFalse(ANNOUNCEMENT in run.visibleTexts(conversation))
        // The shop's status and the period are polled again (every 30 and 15 s): the dismissal holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // (Waits its full time unless the announcement comes back.)
        settle { ANNOUNCEMENT in run.visibleTexts(conversation) }
        assertFalse(run.visibleTexts(conversation).toString(), ANNOUNCEMENT in run.visibleTexts(conversation))

        // The conversation opened again keeps it dismissed.
        chat.finish()
        val again = Robolectric.buildActivity(ChatActivity::class.java, chat.intent).setup().get().window.decorView
        settle { "Hello from Aiko" in run.visibleTexts(again) }
        settle { ANNOUNCEMENT in run.visibleTexts(again) }
        assertFalse(run.visibleTexts(again).toString(), ANNOUNCEMENT in run.visibleTexts(again))
    }
}

/** Once enforcement has started (past the deadline), a shop without MyPayment sees the storefront restriction, which can't be dismissed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyPaymentEnforcementRestrictionFromStartTest {
    @Test
    fun theRestrictionShowsForAShopPastTheDeadline() {
        val run = StartRun()
        val conversation = run.conversationIn("order-management.newpayment.enforcement").window.decorView
        settle { RESTRICTED in run.visibleTexts(conversation) }
        val shown = run.visibleTexts(conversation)
        assertTrue(shown.toString(), RESTRICTED in shown && "Customers can't buy from your storefront until your shop is verified for MyPayment." in shown)
        assertFalse(ANNOUNCEMENT in shown)
        assertFalse(run.semanticsNodes(conversation).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") })
    }
}
