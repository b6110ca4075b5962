/*
 * Exercises SettingsDataSource from Koin in two ways. Values written through its update methods
 * must be found in datastore/settings.proto by a separate source that only reads that file. Values
 * left in the older SharedPreferences files must show up in the first settings read, after which
 * the old keys are gone and a new update wins.
 */
package settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.core.DataStore
import app.proto.UserSettings
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    private fun store(): SettingsDataSource = get(SettingsDataSource::class.java)

    @Test
    fun settingsAreKeptAcrossAStart() = runBlocking {
        val settings = store()
        settings.updateExperimentalQuickReplyOnNotification(true)
        settings.updateAllowThirdPartyTracking(false)
        settings.updateWebViewHostOverride(true, "https://web.example", "bp")
        settings.updateLayoutServiceJwtToken("ls-token")

        // What the next start of the app reads from the file.
        val read = File(application.filesDir, "datastore/settings.proto").inputStream().use {
            // SettingsSerializer parses the bytes, and the read-only FileData wraps them. The new
            // source therefore sees only what reached disk, not the Koin instance's memory.
            SettingsDataSource(FileData(SettingsSerializer().readFrom(it))).settingsFlow.first()
        }
        assertTrue(read.experimentalQuickReplyOnNotificationEnabled)
        assertFalse(read.allowThirdPartyTracking)
        // The expected fourth value is false: setting the layout-service token stores its value
        // without turning its override flag on.
        assertEquals(
            AppSettingsOptions(true, "https://web.example", "bp", false, "ls-token"),
            read.developerOptions.let {
                AppSettingsOptions(it.webViewHostOverrideEnabled, it.webViewHostOverrideValue, it.webViewCustomBpJwtValue, it.layoutServiceJwtOverrideEnabled, it.layoutServiceJwtOverrideValue)
            },
        )
    }

    /**
     * Its data is a one-value flow. updateData throws, so any write by the source under test fails
     * instead of changing the read.
     */
    private class FileData(value: UserSettings) : DataStore<UserSettings> {
        override val data = flowOf(value)
        override suspend fun updateData(transform: suspend (t: UserSettings) -> UserSettings) = error("read only")
    }

    /**
     * Fields follow the order of the developer options read at the assertion: host override flag,
     * host, BP token, layout-service flag, layout-service token.
     */
    private data class AppSettingsOptions(val a: Boolean, val b: String, val c: String, val d: Boolean, val e: String)

    @Test
    fun theOlderPreferencesAreTakenOverOnce() = runBlocking {
        /**
         * commit writes synchronously, so both preference files are on disk before store() builds
         * the source.
         */
        application.getSharedPreferences("SettingSharedPref", Context.MODE_PRIVATE).edit()
            .putBoolean("enable_appsflyer_tracking", false)
            .putBoolean("notification_enable_experimental_quick_reply", true)
            .commit()
        application.getSharedPreferences("developer_options", Context.MODE_PRIVATE).edit()
            .putBoolean("overrideWebViewHost", true)
            .putString("customWebViewHost", "https://old.example")
            .commit()
        val settings = store()
        /**
         * The very first read already carries the taken-over values, so the migration runs before
         * settingsFlow emits.
         */
        val migrated = settings.settingsFlow.first()
        assertFalse(migrated.allowThirdPartyTracking)
        assertTrue(migrated.experimentalQuickReplyOnNotificationEnabled)
        assertTrue(migrated.developerOptions.webViewHostOverrideEnabled)
        assertEquals("https://old.example", migrated.developerOptions.webViewHostOverrideValue)
        // The migration removes what it took over, and a choice made here stays.
        assertFalse(application.getSharedPreferences("SettingSharedPref", Context.MODE_PRIVATE).contains("enable_appsflyer_tracking"))
        /**
         * True is the opposite of the migrated false, so a migration that ran again would show up
         * here.
         */
        settings.updateAllowThirdPartyTracking(true)
        assertTrue(settings.settingsFlow.first().allowThirdPartyTracking)
    }
}
