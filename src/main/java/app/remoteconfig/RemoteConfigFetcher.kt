/*
 * Applies the debug flag and the maximum cache age to the shared remote config instance, then
 * listens on the result of i(): success pushes true into a behavior subject that replays it to
 * later subscribers, and failure is only logged.
 */
package app.remoteconfig

import app.config.MAXIMUM_CACHE_AGE_SECOND
import app.environment.isDebug
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Fetches the remote config and emits `true` on [fetchedSubject] when it succeeds.
 */
class RemoteConfigFetcher {
    val fetchedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun fetch() {
        FirebaseRemoteConfig.getInstance().apply {
            w(isDebug())
            x(MAXIMUM_CACHE_AGE_SECOND)
        }.i()
            .addOnSuccessListener { fetched: Boolean ->
                Timber.d("[fetch]: Successfully fetched remote config: $fetched")
                // Emits true whatever the callback's flag says.
                fetchedSubject.onNext(true)
            }
            .addOnFailureListener {
                Timber.e("[fetch]: Unable to fetch remote config")
            }
    }

    companion object
}
