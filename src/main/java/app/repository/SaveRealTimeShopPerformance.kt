/*
 * Suspending preferences editor that stores the whole real-time shop performance response as JSON
 * under a given string key, using the repository's Json instance.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeShopPerformanceResponse

private class SaveRealTimeShopPerformance(
    private val key: Preferences.Key<String>,
    private val repository: DashboardRepositoryImpl,
    private val response: RealTimeShopPerformanceResponse
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // The full response, envelope included, is encoded with its generated serializer, so any
        // reader must decode the same response type.
        preferences[key] = repository.json.encodeToString(
            serializer = RealTimeShopPerformanceResponse.serializer(),
            value = response
        )
    }
}
