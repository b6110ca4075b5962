/*
 * Serialises the captured monthly order performance response to JSON with the repository's JSON
 * instance and stores it under the string preferences key, as a suspending preferences edit block.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.DashboardMonthlyOrderPerformanceResponse

class MonthlyOrderPerformanceStoreLambda(
    private val key: Preferences.Key<String>,
    private val repository: DashboardRepositoryImpl,
    private val response: DashboardMonthlyOrderPerformanceResponse
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p1: MutablePreferences) {
        // Assignment replaces any JSON already stored under this key.
        p1[key] = DashboardRepositoryImpl.getJson(repository).encodeToString(
            DashboardMonthlyOrderPerformanceResponse.serializer(),
            response
        )
    }
}
