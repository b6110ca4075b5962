/*
 * Caches a product customer segment response. When invoked with mutable preferences, it serializes
 * the whole response to JSON with the repository's Json instance and stores it under the supplied
 * key. Any value already held there is replaced.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.ProductPerformanceInsightCustomerSegmentResponse

internal class SaveProductSegmentCoroutine(private val key: Preferences.Key<String>, private val repository: DashboardRepositoryImpl, private val response: ProductPerformanceInsightCustomerSegmentResponse) {
  suspend operator fun invoke(prefs: MutablePreferences) {
    prefs[key] = repository.json.encodeToString(
            ProductPerformanceInsightCustomerSegmentResponse.serializer(),
            response,
        )
  }
}
