/*
 * Suspending preferences editor that writes the monthly traffic acquisition items, encoded as JSON
 * with the repository's Json instance, under a given string key.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.MonthlyTrafficAcquisitionResponse
import kotlinx.serialization.KSerializer

private class SaveMonthlyTrafficAcquisition(
    private val key: Preferences.Key<String>,
    private val repository: DashboardRepositoryImpl,
    private val serializer: KSerializer<List<MonthlyTrafficAcquisitionResponse.Item>>,
    private val response: MonthlyTrafficAcquisitionResponse
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Only response.data is stored, not the whole response, so the cached string is a bare
        // item list. ParseMonthlyTrafficAcquisition reads it back with the same kind of list
        // serializer.
        preferences[key] = repository.json.encodeToString(
            serializer = serializer,
            value = response.data
        )
    }
}
