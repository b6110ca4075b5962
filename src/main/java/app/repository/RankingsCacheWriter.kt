/*
 * Writes dashboard rankings into a preferences edit as a JSON string under the given key, encoded
 * with the repository's json instance.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.DashboardRankingResponse

class RankingsCacheWriter(
    private val key: Preferences.Key<String>,
    private val repository: DashboardRepositoryImpl,
    private val response: DashboardRankingResponse,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        // Only the data part of the response is stored, so whatever reads this key must decode it
        // as DashboardRankingResponse.Data, not as the whole response.
        mutablePreferences[key] = repository.json.encodeToString(DashboardRankingResponse.Data.serializer(), response.data)
    }
}
