package start

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import app.repository.ChannelPreferences
import app.resources2.IdRes
import backend.StartRoutes
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The start job: the launcher intent opens MainActivity, which goes from the splash through sign-in to the account list, in the
 * shell with its drawer; picking an account makes it the active channel and asks the shell's graph for its home (my_shop).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theLauncherIntentReachesTheShellThroughSignInAndTheAccountList() {
        val run = StartRun()
        val activity = run.launch(null)
        assertTrue(activity is MainActivity)

        val shown = run.walk(activity, null, fromLaunch = true)
        assertEquals(listOf("SplashFragment", "LoginFragment", "AccountListFragment", "MyShopFragment"), shown.take(4))
        // The account list is shown once its accounts have come, with the test shop's card (its search id).
        assertTrue("@test${StartRoutes.TEST_CHANNEL}" in run.printed.single { it.first == "AccountListFragment" }.second)
        assertEquals(ChannelId(StartRoutes.TEST_CHANNEL), runBlocking { GlobalContext.get().get<ChannelPreferences>().getChannelId() })
        assertNotNull(activity.findViewById<NavigationView>(IdRes.nav_view).menu.findItem(IdRes.nav_chat))
        val home = Uri.parse(activity.getString(R.string.deeplink_path_template).replace("{path}", "getting-started"))
        val navController = activity.findNavController(IdRes.nav_host_fragment)
        assertEquals(R.id.my_shop, navController.graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(home).build())?.destination?.id)
    }
}
