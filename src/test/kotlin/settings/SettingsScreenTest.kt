package settings

import backend.Backend
import com.linecorp.renvizo.feature.settings.presentation.SettingsFragment
import host.settle
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.OnScreen.fragments

/**
 * The settings job: from the app's start, the drawer's Settings item opens the settings screen, whose rows open the
 * notification settings and the legal pages (privacy policy, terms of service, fees policy when its toggle is on).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test
    fun theDrawerOpensTheSettingsAndEachRowItsPage() {
        val feesPolicy = "order-management.app-settings.fees-policy"
        Backend.store.getOrPut("unleash_toggles") { mutableMapOf() }[feesPolicy] =
            JsonObject(mapOf("name" to JsonPrimitive(feesPolicy), "enabled" to JsonPrimitive(true)))
        OnScreen.animationsOff()
        val (run, activity) = OnScreen.openSettings()
        fun screen() = activity.fragments().filterIsInstance<SettingsFragment>().single().requireView()
        fun texts() = run.visibleTexts(screen())
        assertTrue(texts().toString(), texts().containsAll(listOf("Notifications", "Language", "Privacy policy", "Terms of service", "Fees policy")))
        fun back() {
            activity.onBackPressedDispatcher.onBackPressed()
            settle { "My shop" in texts() }
        }

        run.click(screen(), "Notifications")
        settle { "Push notifications" in texts() }
        assertTrue(texts().toString(), "Push notifications" in texts())
        back()

        // The legal pages load from the backend stand-in; the host's web view loads nothing itself, so the page's
        // client hears that it ended, as on a device.
        for ((row, document) in listOf("Privacy policy" to "privacy-policy", "Terms of service" to "terms-of-service", "Fees policy" to "fee-policy")) {
            run.click(screen(), row)
            settle { OnScreen.webView(activity)?.let { shadowOf(it).lastLoadedUrl.orEmpty() }?.contains(document) == true }
            val page = shadowOf(OnScreen.webView(activity))
            assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith("http://127.0.0.1:${Backend.PORT}/legal/$document/en"))
            page.webViewClient.onPageFinished(OnScreen.webView(activity), page.lastLoadedUrl)
            back()
        }
    }
}
