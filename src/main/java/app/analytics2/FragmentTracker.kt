/*
 * Writes each opened fragment's class name to the Crashlytics log and sets a custom key from the
 * repository's refreshToken, or an empty string when null.
 */
package app.analytics2

import androidx.fragment.app.Fragment
import app.repository.ChannelPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FragmentTracker(
    private val userRepository: ChannelPreferences
) {
    fun logFragmentOpened(fragment: Fragment) {
        FirebaseCrashlytics.getInstance().run {
            log("Open fragment: ${fragment.javaClass.simpleName}")
            setCustomKey("activeChannelId", userRepository.refreshToken.orEmpty())
        }
    }

    companion object
}
