package update

import android.content.Context
import app.repository.ChannelPreferences

/**
 * Keeps the app and OS versions whose update notice the user skipped, in the keys that the update
 * check reads back (the skipped app version and the skipped minimum OS version).
 */
class UpdateSkipper(
    private val context: Context,
    private val userRepository: ChannelPreferences,
) {
    fun skipAppVersion(version: String) = userRepository.setSelectedChannel(version)

    fun skipAndroidOsVersion(version: Long) = userRepository.setExpiresAt(version)
}
