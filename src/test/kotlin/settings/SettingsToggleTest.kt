/*
 * Opens settings, taps the screen's first toggleable node and checks that SettingsDataSource's
 * allowThirdPartyTracking flipped. The starting value is read first instead of being assumed, so
 * the test holds whichever default applies.
 */
package settings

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

/** The settings toggle job: from the app's start, the settings screen's tracking switch is kept in the app's settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsToggleTest {
    @Test
    fun theTrackingSwitchIsKept() {
        val (_, activity) = OnScreen.openSettings()
        val store = get<SettingsDataSource>(SettingsDataSource::class.java)
        fun allowed() = runBlocking { store.settingsFlow.first().allowThirdPartyTracking }
        val before = allowed()
        // The default index 0 taps the first switch on the settings view, which this test takes to
        // be the tracking switch.
        OnScreen.toggle(activity.fragments().filterIsInstance<SettingsFragment>().single().requireView())
        settle { allowed() != before }
        // Expects the negation of the value read before the tap, for example true becoming false.
        assertEquals(!before, allowed())
    }
}
