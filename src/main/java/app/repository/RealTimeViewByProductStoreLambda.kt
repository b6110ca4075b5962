/*
 * Serialises the captured real-time view by product response to JSON with the repository's JSON
 * instance and writes it under the string preferences key, as a suspending preferences edit block.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeViewByProductResponse

class RealTimeViewByProductStoreLambda(
    private val key: Preferences.Key<String>,
    private val repository: DashboardRepositoryImpl,
    private val response: RealTimeViewByProductResponse
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p1: MutablePreferences) {
        // Assignment replaces any earlier value under this key.
        p1[key] = DashboardRepositoryImpl.getJson(repository).encodeToString(
            RealTimeViewByProductResponse.serializer(),
            response
        )
    }
}
