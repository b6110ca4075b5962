// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which the registry doesn't
// serve: the members the app calls, under the names it calls them by. There is no Firebase project
// here, so nothing is ever published to it: a fetch completes at once with no new values and every
// key reads its default (setDefaultsAsync: what a test sets, as a project's console would publish it), else
// as an unset key does on a device (an empty string, 0).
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

    private val defaults = java.util.concurrent.ConcurrentHashMap<String, Any>()

    /** Replaces the values that the keys read. */
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        defaults.clear()
        defaults.putAll(values)
        return Tasks.forResult<Void>(null)
    }

    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    fun getLong(key: String): Long = defaults[key]?.toString()?.toLongOrNull() ?: 0L

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
