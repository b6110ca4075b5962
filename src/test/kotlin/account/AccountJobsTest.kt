package account

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import app.auth3.AuthService
import app.repository.ChannelPreferences
import app.resources2.IdRes
import backend.Backend
import backend.StartRoutes
import com.google.android.material.navigation.NavigationView
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.network.exceptions.UnauthenticatedException
import com.linecorp.renvizo.core.common.network.exceptions.UnauthorizedException
import com.linecorp.renvizo.core.model.account.ChannelId
import host.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** The account jobs, each from the app's launcher: sign-in and the account list to the shell (StartRun), then the job. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val run = StartRun()
    private val koin get() = GlobalContext.get()

    /** Opens the app and goes through sign-in and the account list (picking the test shop) to the shell. */
    private fun shell(): MainActivity = (run.launch(null) as MainActivity).also { run.walk(it, null) }

    @After
    fun backendAsAtFirst() = StartRoutes.revokedChannels.clear()

    @Test
    fun theDrawerSwitchesToAnotherAccount() {
        Backend.start()
        Backend.store.getValue("accounts")["1000002"] = StartRoutes.testShop("1000002", "Second Shop")
        val shell = shell()
        assertEquals(StartRoutes.TEST_SHOP, shell.findViewById<TextView>(IdRes.txt_account_name).text.toString())
        // The drawer's header opens the account list, where the other account is picked.
        shell.findViewById<NavigationView>(IdRes.nav_view).getHeaderView(0).performClick()
        run.walk(shell, null, pick = "1000002")
        assertEquals(ChannelId("1000002"), runBlocking { koin.get<ChannelPreferences>().getChannelId() })
        assertEquals("Second Shop", shell.findViewById<TextView>(IdRes.txt_account_name).text.toString())
    }

    @Test
    fun aShopWhoseRoleTheUserLostRefusesWithPermissionDenied() {
        val shell = shell()
        // The shop's admin takes the user's role away: the backend refuses every request about the shop (403).
        StartRoutes.revokedChannels += StartRoutes.TEST_CHANNEL
        shell.findViewById<DrawerLayout>(IdRes.drawer_layout).openDrawer(GravityCompat.START, false)
        settle { shell.supportFragmentManager.findFragmentByTag("PermissionDenied") != null }
        val dialog = shell.supportFragmentManager.findFragmentByTag("PermissionDenied") as DialogFragment
        run.click(dialog.requireDialog().window!!.decorView, shell.getString(R.string.label_ok))
        settle { !dialog.isAdded }
        // Only the dialog closes: the user stays signed in, on the shop.
        assertFalse(dialog.isAdded)
        assertTrue(koin.get<AuthService>().isLoggedIn())
    }

    @Test
    fun authErrorsWhileTheAppIsAwayLeaveTheNextOneItsDialog() {
        val shell = shell()
        val home = run.home(shell)!!
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // In the background the activity's state is saved: no dialog can be shown then.
        instrumentation.callActivityOnSaveInstanceState(shell, Bundle())
        home.handleCommonError(UnauthenticatedException("", ""))
        home.handleCommonError(UnauthorizedException("", ""))
        // Back in front, the next refusal shows its dialog.
        instrumentation.callActivityOnStart(shell)
        home.handleCommonError(UnauthorizedException("", ""))
        settle { shell.supportFragmentManager.findFragmentByTag("PermissionDenied") != null }
        assertTrue(shell.supportFragmentManager.findFragmentByTag("PermissionDenied") != null)
    }

    @Test
    fun anExpiredSessionLogsOutBackToTheLogin() {
        val shell = shell()
        // The session ends at the backend, and LINE's token with it: no refresh can renew it.
        StartRoutes.endSessions()
        koin.get<LineApiClient>().logout()
        // Opening the drawer asks for the notification counter, which the backend refuses (opened at once: the host
        // draws no frames to move the drawer's slide).
        shell.findViewById<DrawerLayout>(IdRes.drawer_layout).openDrawer(GravityCompat.START, false)
        settle { shell.supportFragmentManager.findFragmentByTag("SessionExpired") != null }
        val dialog = shell.supportFragmentManager.findFragmentByTag("SessionExpired") as DialogFragment
        run.click(dialog.requireDialog().window!!.decorView, shell.getString(R.string.session_expired_ok))
        settle { !koin.get<AuthService>().isLoggedIn() }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The rest of the logout (notifications, stored data, LINE) is queued for the logout worker.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("LogoutWorker").get().size)
        assertFalse(koin.get<AuthService>().isLoggedIn())
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("LoginFragment", run.walk(again, null).first())
    }
}
