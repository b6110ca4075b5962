/*
 * Writes a real-time visitors response into a preferences edit as a JSON string under the given
 * key, encoded with the repository's json instance.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeVisitorsResponse

class RealTimeVisitorsCacheWriter(
    private val key: Preferences.Key<String>,
    private val repository: DashboardRepositoryImpl,
    private val response: RealTimeVisitorsResponse,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        // The whole response is stored, which matches what RealTimeVisitorsParser decodes from the
        // same string.
        mutablePreferences[key] = repository.json.encodeToString(RealTimeVisitorsResponse.serializer(), response)
    }
}
