/*
 * Seeds two threads with unread counts of 1000 and 7, opens the chat list through the drawer's
 * menu item, and checks that the badges read 999+ and 7 and that the raw 1000 never appears.
 */
package chat

import com.google.android.material.navigation.NavigationView
import app.resources2.IdRes
import host.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: the drawer's thread list shows each thread's unread count on its badge, a count past 999 as "999+". */
@RunWith(RobolectricTestRunner::class)
class ChatUnreadBadgeStartTest {
    @Test
    fun theThreadListShowsUnreadCountsUpTo999AndLargerOnesAs999Plus() {
        seedThreads("badge", listOf("Dao" to 1000, "Ema" to 7))
        val run = StartRun()
        val main = run.launch(null)
        run.walk(main, null)
        main.findViewById<NavigationView>(IdRes.nav_view).menu.performIdentifierAction(IdRes.nav_chat, 0)
        val list = main.window.decorView
        // Waits on both names and both badges; if the assertion below fails, its message prints
        // every visible text.
        settle { run.visibleTexts(list).containsAll(listOf("Dao", "Ema", "999+", "7")) }
        assertTrue(run.visibleTexts(list).toString(), run.visibleTexts(list).containsAll(listOf("999+", "7")))
        assertFalse("1000" in run.visibleTexts(list))
    }
}
