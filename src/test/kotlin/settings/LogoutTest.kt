package settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.auth3.AuthService
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.feature.settings.presentation.SettingsFragment
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.OnScreen.fragments

/**
 * The logout job: from the app's start, Settings' "Log out", confirmed, signs the seller out and starts the app again;
 * the queued logout worker runs every step (notifications, AppsFlyer, push token, LINE, stored data) to success.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Test
    fun theConfirmedLogoutSignsOut() {
        val (run, activity) = OnScreen.openSettings()
        val settings = activity.fragments().filterIsInstance<SettingsFragment>().single().requireView()
        OnScreen.scrollToEnd(settings)
        run.click(settings, "Log out")
        OnScreen.press(OnScreen.windows().last(), "Log out")

        val auth = get<AuthService>(AuthService::class.java)
        settle { !auth.isLoggedIn() }
        assertFalse(auth.isLoggedIn())
        val restarted = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restarted?.component?.className)

        val work = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("LogoutWorker").get().single() }
        settle { work().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
    }
}
