// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which the registry doesn't
// serve: the members the app calls, under the names it calls them by. There is no Firebase project
// here, so nothing is ever published to it: a fetch completes at once with no new values and every
// key reads as an unset key does on a device (an empty string, 0).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    var developerMode = false
        private set
    var minimumFetchIntervalSeconds = 0L
        private set

    /** Sets developer mode. */
    fun w(enabled: Boolean) {
        developerMode = enabled
    }

    /** Sets the minimum interval between fetches. */
    fun x(seconds: Long) {
        minimumFetchIntervalSeconds = seconds
    }

    /** Fetches and activates: true when new values were activated. */
    fun i(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = ""

    fun getLong(key: String): Long = 0L

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
