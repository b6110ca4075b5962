package account

import androidx.fragment.app.DialogFragment
import app.update.CheckAppUpdateUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import host.AndroidKeyStoreStandIn
import host.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.StartRun
import update.UpdateSkipper

/** The update notices (force update, soft update, OS notice), from what the remote config publishes (this app is 1.0 on API 24 and up). */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val run = StartRun()

    private fun publish(vararg values: Pair<String, Any>) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))

    @After
    fun nothingPublished() {
        publish()
    }

    /** The update notice [tag] that the scheduler showed over [main], once shown. */
    private fun notice(main: MainActivity, tag: String): DialogFragment {
        settle { main.supportFragmentManager.findFragmentByTag(tag)?.isAdded == true }
        return main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun DialogFragment.texts() = run.visibleTexts(requireDialog().window!!.decorView)

    @Test
    fun anAppOlderThanTheLeastVersionAllowedMustBeUpdatedBeforeAnythingElse() {
        publish("app_update_min_app_version" to "1.1")
        val main = run.launch(null) as MainActivity
        // The login screen's notices: the force update, which can't be closed.
        val update = notice(main, "AppForceUpdateDialogFragment")
        settle { main.getString(R.string.forceUpdateTitle) in update.texts() }
        assertTrue(update.texts().toString(), main.getString(R.string.forceUpdateTitle) in update.texts())
        assertFalse(update.isCancelable)
    }

    @Test
    fun anOsNoticeAndThenASoftUpdateShowUntilTheSellerGoesOn() {
        publish("app_update_current_app_version" to "1.2", "app_update_min_os_version" to 26L)
        val main = run.launch(null) as MainActivity
        // The login screen's check: the OS that the next versions won't support comes first; seen, it stays away.
        val os = notice(main, "OsCompatNoticeDialogFragment")
        run.click(os.requireDialog().window!!.decorView, main.getString(R.string.osCompatButton))
        settle { !os.isAdded }
        // The account list's check: the newer version, which "Later" puts off.
        run.walk(main, null, pick = "no account")
        val soft = notice(main, "AppSoftUpdateDialogFragment")
        run.click(soft.requireDialog().window!!.decorView, main.getString(R.string.softUpdateOutlinedButton))
        settle { !soft.isAdded }
        assertFalse(soft.isAdded)
        assertEquals(CheckAppUpdateUseCase.Result.None, runBlocking { GlobalContext.get().get<CheckAppUpdateUseCase>()() })
    }

    @Test
    fun aVersionBelowTheLeastAllowedIsForcedEvenWhenItsSoftUpdateWasPutOff() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val check = GlobalContext.get().get<CheckAppUpdateUseCase>()
        assertEquals(CheckAppUpdateUseCase.Result.None, check())
        publish("app_update_current_app_version" to "1.2")
        GlobalContext.get().get<UpdateSkipper>().skipAppVersion("1.2")
        assertEquals(CheckAppUpdateUseCase.Result.None, check())
        publish("app_update_current_app_version" to "1.2", "app_update_min_app_version" to "1.1")
        assertEquals(CheckAppUpdateUseCase.Result.Required("1.2"), check())
    }
}
