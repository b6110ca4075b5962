package notifications

import android.content.Intent
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import app.resources2.IdRes
import backend.Backend
import backend.StartRoutes
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.MainActivity
import host.settle
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** The notification list job, signed in from the start: a notice's tap opens the channel's notifications; the drawer's item clears the unread counter. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    @Test
    fun aNoticesTapOpensTheChannelsNotificationsAndTheDrawersItemClearsTheUnreadCounter() {
        val run = StartRun()
        run.walk(run.launch(null), null)
        // The intent of a notice's tap (GlobalNotificationDispatcher): the channel's notification list.
        val tap = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("custom_navigation_extra", 3).putExtra("custom_channel_id_extra", StartRoutes.TEST_CHANNEL)
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        settle { "Payout sent" in run.visibleTexts(activity.window.decorView) }
        assertEquals(IdRes.nav_notification, activity.findNavController(IdRes.nav_host_fragment).currentDestination?.id)
        assertTrue(run.visibleTexts(activity.window.decorView).containsAll(listOf("New shipping rates", "Payout sent", "Tips for your shop")))

        // The opened drawer shows the unread counter on its item; the item's tap clears it up to the newest notice (it starts at 0).
        val menu = activity.findViewById<NavigationView>(IdRes.nav_view).menu
        activity.findViewById<DrawerLayout>(IdRes.drawer_layout).openDrawer(GravityCompat.START, false) // at once: the host draws no frames to finish a slide
        val badge = { menu.findItem(IdRes.nav_notification).actionView?.findViewById<TextView>(IdRes.badge_count)?.text?.toString() }
        settle { badge() != null }
        assertEquals("3", badge())
        val clearedUpTo = { Backend.store["notificationCounters"]?.get(StartRoutes.TEST_CHANNEL)?.jsonPrimitive?.content }
        menu.performIdentifierAction(IdRes.nav_notification, 0)
        settle { clearedUpTo() != "0" }
        assertNotEquals("0", clearedUpTo())
    }
}
