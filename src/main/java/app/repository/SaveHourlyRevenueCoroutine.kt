/*
 * Caches hourly revenue response data. When invoked with mutable preferences, it encodes the data
 * to JSON with the repository's shared Json instance and writes it under the key. This overwrites
 * any previous entry, and HourlyRevenueDecoder reads it back.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.DashboardHourlyRevenueResponse

internal class SaveHourlyRevenueCoroutine(private val key: Preferences.Key<String>, private val repository: DashboardRepositoryImpl, private val data: DashboardHourlyRevenueResponse.Data) {
  suspend operator fun invoke(prefs: MutablePreferences) {
    prefs[key] = repository.json.encodeToString(
            DashboardHourlyRevenueResponse.Data.serializer(),
            data,
        )
  }
}
