package app.remoteconfig

import app.config.MAXIMUM_CACHE_AGE_SECOND
import app.environment.isDebug
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Fetches the remote config and emits `true` on [fetchedSubject] when it succeeds.
 */
class RemoteConfigFetcher {
    val fetchedSubject: o70.a_2<Boolean> = o70.a_2.l()

    fun fetch() {
        FirebaseRemoteConfig.getInstance().apply {
            w(isDebug())
            x(MAXIMUM_CACHE_AGE_SECOND)
        }.i()
            .addOnSuccessListener { fetched: Boolean ->
                wf0.a_2.a.a("[fetch]: Successfully fetched remote config: $fetched")
                // Emits true whether or not values were newly fetched; on failure nothing is
                // emitted.
                fetchedSubject.d(true)
            }
            .addOnFailureListener {
                wf0.a_2.a.d("[fetch]: Unable to fetch remote config")
            }
    }

    companion object
}
