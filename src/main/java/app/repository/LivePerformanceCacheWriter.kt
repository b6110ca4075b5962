/*
 * Writes a live performance response into a preferences edit as a JSON string under the given key.
 * The encoding uses the repository's json instance, so LivePerformanceParser can decode it back
 * with the same settings.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.LivePerformanceResponse

class LivePerformanceCacheWriter(
    private val key: Preferences.Key<String>,
    private val repository: DashboardRepositoryImpl,
    private val response: LivePerformanceResponse,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        // Assigning to the key replaces any value stored there before.
        mutablePreferences[key] = repository.json.encodeToString(LivePerformanceResponse.serializer(), response)
    }
}
