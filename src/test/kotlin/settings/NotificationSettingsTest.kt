/*
 * Drives the settings screen through the OnScreen helpers, then checks the outcome in the
 * AccountLocalSettingsRepository taken from Koin for the test channel rather than on screen. The
 * screen lookup and the repository read are local functions, so each check re-reads the current
 * fragment view and the latest stored value.
 */
package settings

import app.repository.AccountLocalSettingsRepository
import backend.StartRoutes.TEST_CHANNEL
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import com.linecorp.renvizo.feature.settings.presentation.SettingsFragment
import host.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import settings.OnScreen.fragments

/** The notification settings job: from the app's start, the settings' push switch turns the shop's push notifications off and keeps it. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @Test
    fun thePushSwitchIsKeptForTheShop() {
        val (run, activity) = OnScreen.openSettings()
        // Looked up again on each call, since the view changes after navigation; single() fails
        // unless exactly one SettingsFragment is present.
        fun screen() = activity.fragments().filterIsInstance<SettingsFragment>().single().requireView()
        val settings = get<AccountLocalSettingsRepository>(AccountLocalSettingsRepository::class.java)
        // Blocks until the flow emits a Success, skipping any other Result emissions.
        fun push() = runBlocking {
            (settings.getAccountLocalSettings(ChannelId(TEST_CHANNEL)).first { it is Result.Success } as Result.Success).data.pushNotification
        }
        run.click(screen(), "Notifications")
        settle { "Push notifications" in run.visibleTexts(screen()) }
        // Enable is the starting value the toggle below has to flip.
        assertEquals(PushNotificationSetting.Enable, push())

        OnScreen.toggle(screen())
        // The stored value, not the screen, is what settle waits on after the tap.
        settle { push() == PushNotificationSetting.Disable }
        assertEquals(PushNotificationSetting.Disable, push())
    }
}
