/*
 * Caches a real-time traffic response. When invoked with mutable preferences, it serializes the
 * response to JSON with the repository's Json instance and stores it under the given key,
 * replacing any earlier value. The repository's matching decoder can later read it back.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeTrafficByEntrySourceResponse

internal class RealTimeVisitorsSaveCoroutine(private val key: Preferences.Key<String>, private val repository: DashboardRepositoryImpl, private val response: RealTimeTrafficByEntrySourceResponse) {
  suspend operator fun invoke(prefs: MutablePreferences) {
    prefs[key] = repository.json.encodeToString(
            RealTimeTrafficByEntrySourceResponse.serializer(),
            response,
        )
  }
}
