/*
 * Drives the app from launch to the signed-in home with StartRun and checks announcements end to
 * end. The first test finds the announcement dialog anywhere in the fragment tree, ticks its
 * opt-out and closes it, then checks both the backend's hidden record and the local
 * AnnouncementStore. The second test seeds the store with an announcement and empties the
 * backend's list for the shop before the walk. It then checks that the stored copy is dropped.
 * Every wait is a settle on a condition, because the dialog, the backend write and the store write
 * finish at different times.
 */
package notifications

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import announcement.AnnouncementStore
import announcement.model.ChannelInfo
import announcement2.SingleAnnouncementDialogFragment
import backend.AnnouncementRoutes
import backend.StartRoutes
import host.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** The announcement job from the start: the home shows the shop's announcement as a dialog; "don't show this again" and closing turn it off. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementDialogTest {
    @Test
    fun theHomeShowsTheShopsAnnouncementWhichDoNotShowAgainAndCloseTurnOff() {
        val run = StartRun()
        val activity = run.launch(null) as FragmentActivity
        run.walk(activity, null)
        // The dialog can sit under a child fragment manager, so the lookup walks the whole tree
        // through withChildren. It is a lambda so that each call sees the current fragments, and
        // it gives null once the dialog is gone.
        val dialog = { activity.supportFragmentManager.fragments.flatMap(::withChildren).filterIsInstance<SingleAnnouncementDialogFragment>().firstOrNull() }
        settle { dialog()?.dialog?.isShowing == true }
        // The dialog draws in its own window, so its texts and nodes are looked up under that
        // window's decor view rather than the activity's.
        val window = dialog()!!.requireDialog().window!!.decorView
        settle { "Don't show this again" in run.visibleTexts(window) }

        run.click(window, "Don't show this again")
        // check makes the test fail here if click reports false, as when no node with a "Close"
        // description was found, rather than timing out in the settle below.
        check(run.click(run.semanticsNodes(window).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }))
        // This is the backend's hidden record for the shop as text, or empty when there is none.
        // The assertion below only asks that it holds a quote character.
        val hidden = { AnnouncementRoutes.hidden[StartRoutes.TEST_CHANNEL]?.toString().orEmpty() }
        settle { hidden().isNotEmpty() && dialog() == null }
        assertTrue(hidden(), hidden().contains("\""))
        assertEquals(null, dialog())
        // The dismissal's time is kept in the announcements' store for the shop (written after the dialog closes).
        val kept = { runBlocking { getKoin().get<AnnouncementStore>().data().first().dismissTimestampList } }
        settle { kept().isNotEmpty() }
        assertEquals(listOf(StartRoutes.TEST_CHANNEL), kept().map { it.channelId })
    }

    @Test
    fun anAnnouncementThatTheServerNoLongerListsIsNoLongerKept() {
        val run = StartRun()
        val activity = run.launch(null) as FragmentActivity
        val channel = StartRoutes.TEST_CHANNEL
        val store = getKoin().get<AnnouncementStore>()
        // The store is seeded before the walk, so the start's announcement pass has a stored entry
        // for the channel that it can drop.
        runBlocking { store.saveAnnouncements(channel, listOf(ChannelInfo.newBuilder().setId("old").setChannelId(channel).setName("Old sale").build())) }
        // The backend has withdrawn it: it lists no announcement for the shop.
        AnnouncementRoutes.announcements[channel] = JsonArray(emptyList())
        run.walk(activity, null)
        val state = { runBlocking { store.data().first() } }
        // A dismissal entry for the channel is taken as the sign that the announcement pass has
        // written the store, so the check below does not race that write.
        settle { state().dismissTimestampList.any { it.channelId == channel } }
        assertEquals(emptyList<String>(), state().announcementList.filter { it.channelId == channel }.map { it.name })
    }

    /**
     * Depth-first: the fragment itself comes first, then each child's subtree. A fragment with no
     * children yields a list of just itself.
     */
    private fun withChildren(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::withChildren)
}
