package settings

import com.linecorp.renvizo.feature.settings.presentation.SettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.OnScreen.fragments

/** The settings job: from the app's start, the drawer's Settings item opens the settings screen with its rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test
    fun theDrawerOpensTheSettings() {
        val (run, activity) = OnScreen.openSettings()
        val settings = activity.fragments().filterIsInstance<SettingsFragment>().single()
        val texts = run.visibleTexts(settings.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Notifications", "Language", "Privacy policy", "Terms of service", "Allow third-party tracking")))
    }
}
