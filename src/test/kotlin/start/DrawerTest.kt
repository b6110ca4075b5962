package start

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.resources2.IdRes
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shell's drawer, reached from the launcher through sign-in and the account list: each item opens its screen. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @Test
    fun eachDrawerItemOpensItsScreen() {
        val run = StartRun()
        val shell = run.launch(null) as MainActivity
        run.walk(shell, null)
        val host = shell.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment
        val menu = shell.findViewById<NavigationView>(IdRes.nav_view).menu
        /** Clicks the drawer's [item]; answers the destination reached and the screen resumed there once [screen] shows. */
        fun open(item: Int, screen: String): Pair<Int?, String?> {
            menu.performIdentifierAction(item, 0)
            val shown = { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }?.javaClass?.simpleName }
            settle { shown() == screen }
            return host.navController.currentDestination?.id to shown()
        }
        assertEquals(R.id.nav_chat to "ThreadListFragment", open(IdRes.nav_chat, "ThreadListFragment"))
        assertEquals(R.id.nav_notification to "NotificationListFragment", open(IdRes.nav_notification, "NotificationListFragment"))
        assertEquals(R.id.nav_settings to "SettingsFragment", open(R.id.nav_settings, "SettingsFragment"))
        assertEquals(R.id.account_list to "AccountListFragment", open(IdRes.nav_link, "AccountListFragment"))
        assertEquals(R.id.my_shop to "MyShopFragment", open(IdRes.nav_my_shop, "MyShopFragment"))
        // Contact staff opens the LINE app (or its store page, where it is not installed).
        menu.performIdentifierAction(IdRes.nav_contact_staff, 0)
        val started = shadowOf(shell).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString, started.dataString!!.contains("line"))
    }
}
