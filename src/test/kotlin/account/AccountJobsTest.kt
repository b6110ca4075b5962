package account

import android.widget.TextView
import app.repository.ChannelPreferences
import app.resources2.IdRes
import backend.Backend
import backend.StartRoutes
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** The account jobs, each from the app's launcher: sign-in and the account list to the shell (StartRun), then the job. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val run = StartRun()
    private val koin get() = GlobalContext.get()

    /** Opens the app and goes through sign-in and the account list (picking the test shop) to the shell. */
    private fun shell(): MainActivity = (run.launch(null) as MainActivity).also { run.walk(it, null) }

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
}
