/*
 * Exposes user settings stored in a proto DataStore as a flow of AppSettings and writes single
 * changes back through updateData transforms. Each update copies the current message with
 * toBuilder, changes only its own fields and returns the rebuilt message, so unrelated fields keep
 * their values. The companion supplies two SharedPreferences migrations, one for general
 * preferences and one for developer options. Each is gated by its own edited flag, so it copies
 * legacy values only while that flag is unset. The general migration also reapplies a saved
 * language on the main thread.
 */
package settings

import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import app.common2.Language
import app.proto.UserSettings
import app.settings.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Locale

class SettingsDataSource(private val dataStore: DataStore<UserSettings>) {

    /**
     * Maps again on every DataStore emission, so collectors see each committed update; only the
     * listed fields reach AppSettings, and hasBeenEdited stays inside the proto.
     */
    val settingsFlow: Flow<AppSettings> = dataStore.data.map { settings ->
        AppSettings(
            allowThirdPartyTracking = settings.allowThirdPartyTracking,
            experimentalQuickReplyOnNotificationEnabled = settings.experimentalQuickReplyOnNotificationEnabled,
            developerOptions = AppSettings.DeveloperOptions(
                webViewHostOverrideEnabled = settings.developerOptions.webViewHostOverrideEnabled,
                webViewHostOverrideValue = settings.developerOptions.webViewHostOverrideValue,
                webViewCustomBpJwtValue = settings.developerOptions.webViewCustomBpJwtValue,
                layoutServiceJwtOverrideEnabled = settings.developerOptions.layoutServiceJwtOverrideEnabled,
                layoutServiceJwtOverrideValue = settings.developerOptions.layoutServiceJwtOverrideValue,
            )
        )
    }

    /**
     * Setting hasBeenEdited makes shouldRunMigration in getMigrationStrategy return false, so
     * legacy preferences cannot later overwrite this user choice.
     */
    suspend fun updateAllowThirdPartyTracking(isAllowed: Boolean) {
        dataStore.updateData {
            it.toBuilder()
                .setHasBeenEdited(true)
                .setAllowThirdPartyTracking(isAllowed)
                .build()
        }
    }

    /**
     * Sets the same hasBeenEdited flag, so an explicit choice here also stops the general
     * migration from running.
     */
    suspend fun updateExperimentalQuickReplyOnNotification(enabled: Boolean) {
        dataStore.updateData {
            it.toBuilder()
                .setHasBeenEdited(true)
                .setExperimentalQuickReplyOnNotificationEnabled(enabled)
                .build()
        }
    }

    /**
     * The developer options builder is made from the current nested message, so the web view
     * override fields are kept; setEnabled(true) marks developer options as enabled whenever a
     * token is stored.
     */
    suspend fun updateLayoutServiceJwtToken(token: String) {
        dataStore.updateData {
            it.toBuilder()
                .setDeveloperOptions(
                    it.developerOptions.toBuilder()
                        .setEnabled(true)
                        .setLayoutServiceJwtOverrideValue(token)
                )
                .build()
        }
    }

    /**
     * This Boolean overload changes only the override switch and leaves any stored token value as
     * it was.
     */
    suspend fun updateLayoutServiceJwtToken(enabled: Boolean) {
        dataStore.updateData {
            it.toBuilder()
                .setDeveloperOptions(
                    it.developerOptions.toBuilder()
                        .setEnabled(true)
                        .setLayoutServiceJwtOverrideEnabled(enabled)
                )
                .build()
        }
    }

    /**
     * All three web view fields are written in one updateData call, so collectors never see a new
     * host paired with an old token.
     */
    suspend fun updateWebViewHostOverride(enabled: Boolean, hostUrl: String, bpJwt: String) {
        dataStore.updateData {
            it.toBuilder()
                .setDeveloperOptions(
                    it.developerOptions.toBuilder()
                        .setEnabled(true)
                        .setWebViewHostOverrideEnabled(enabled)
                        .setWebViewHostOverrideValue(hostUrl)
                        .setWebViewCustomBpJwtValue(bpJwt)
                )
                .build()
        }
    }

    companion object {
        fun getMigrationStrategy(context: Context): SharedPreferencesMigration<UserSettings> =
            SharedPreferencesMigration(
                { context.getSharedPreferences("SettingSharedPref", Context.MODE_PRIVATE) },
                shouldRunMigration = { !it.hasBeenEdited },
            ) { pref, oldUserSettings ->
                pref.getString("language", null)?.let { language ->
                    val langArray = language.split("_")
                    // For example, a stored "en_US" splits into ["en", "US"] and gives
                    // Locale("en", "US").
                    val locale = Locale(langArray[0], langArray[1])
                    // Application locales are applied on the main thread
                    Handler(context.mainLooper).post { applyLocale(locale) }
                }
                // The tracking flag defaults to true when the key is absent, while quick reply
                // defaults to false.
                val enableAppsflyerTracking = pref.getBoolean("enable_appsflyer_tracking", true)
                val experimentalQuickReplyOnNotificationEnabled =
                    pref.getBoolean("notification_enable_experimental_quick_reply", false)
                // Setting hasBeenEdited in the migrated result makes shouldRunMigration false
                // afterwards, so the legacy values are copied only once.
                oldUserSettings.toBuilder()
                    .setHasBeenEdited(true)
                    .setAllowThirdPartyTracking(enableAppsflyerTracking)
                    .setExperimentalQuickReplyOnNotificationEnabled(experimentalQuickReplyOnNotificationEnabled)
                    .build()
            }

        /**
         * Gated by developerOptions.hasBeenEdited rather than the top-level flag, so it runs
         * independently of getMigrationStrategy.
         */
        fun getDeveloperOptionMigrationStrategy(context: Context): SharedPreferencesMigration<UserSettings> =
            SharedPreferencesMigration(
                { context.getSharedPreferences("developer_options", Context.MODE_PRIVATE) },
                shouldRunMigration = { !it.developerOptions.hasBeenEdited },
            ) { pref, oldUserSettings ->
                val overrideWebViewHost = pref.getBoolean("overrideWebViewHost", false)
                // Absent strings become empty strings because protobuf string setters do not
                // accept null.
                val customWebViewHost = pref.getString("customWebViewHost") ?: ""
                val customBpJwt = pref.getString("customBpJwt") ?: ""
                val overrideScHostInLsJwt = pref.getBoolean("overrideScHostInLsJwt", false)
                val customScHostInLsJwt = pref.getString("customScHostInLsJwt") ?: ""
                oldUserSettings.toBuilder()
                    .setDeveloperOptions(
                        oldUserSettings.developerOptions.toBuilder()
                            .setEnabled(true)
                            .setWebViewHostOverrideEnabled(overrideWebViewHost)
                            .setWebViewHostOverrideValue(customWebViewHost)
                            .setWebViewCustomBpJwtValue(customBpJwt)
                            .setLayoutServiceJwtOverrideEnabled(overrideScHostInLsJwt)
                            .setLayoutServiceJwtOverrideValue(customScHostInLsJwt)
                    )
                    .build()
            }

        /**
         * Passes the locale through Language.fromLocale and toLocale, then gives AppCompatDelegate
         * a one-entry list as the application locales.
         */
        private fun applyLocale(locale: Locale) {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.create(
                    Language.fromLocale(locale).toLocale()
                )
            )
        }
    }
}
