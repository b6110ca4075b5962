/*
 * Builds the getting-started cache's DataStore keys by putting the channel id in front of a fixed
 * suffix, so each channel gets separate entries.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object GettingStartedCacheKeys {
    /**
     * A null id is written as the text null by the template, so all null-channel calls share
     * null_getting-started_info.
     */
    fun gettingStartedInfoKey(channelId: String?): Preferences.Key<String> {
        return "${channelId}_getting-started_info"
            .let(::stringPreferencesKey)
    }

    fun sellerVerificationScreenTimeKey(channelId: String?): Preferences.Key<Long> {
        return "${channelId}_getting-started_seller_verification_screen_time_appeared"
            .let(::longPreferencesKey)
    }

    fun welcomeScreenShownKey(channelId: String?): Preferences.Key<Boolean> {
        return "${channelId}_getting-started_welcome_screen_shown"
            .let(::booleanPreferencesKey)
    }
}
