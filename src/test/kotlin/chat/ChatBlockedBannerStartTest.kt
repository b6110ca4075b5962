package chat

import host.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartRun

/** From the app's start: the chat of a customer who unfollowed the shop shows the blocked banner and the not-following note instead of the invitation to follow. */
// On a phone's height: the blocked banner, its note and the app bar leave the messages little room on the host's default screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatBlockedBannerStartTest {
    @Test
    fun theChatOfACustomerWhoUnfollowedShowsTheBlockedBannerAndTheNotFollowingNote() {
        val run = StartRun()
        val conversation = run.openChatFromTheDrawer("Ben").second.window.decorView
        val expected = listOf("Chat blocked", "This customer is not following your account.", "Hello from Ben")
        settle { run.visibleTexts(conversation).containsAll(expected) }
        assertTrue(run.visibleTexts(conversation).toString(), run.visibleTexts(conversation).containsAll(expected))
        assertFalse(run.visibleTexts(conversation).any { it.startsWith("Invite the customer to follow") })
    }
}
