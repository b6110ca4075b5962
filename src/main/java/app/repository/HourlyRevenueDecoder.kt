/*
 * Rebuilds HourlyRevenueData from cached JSON. It decodes the response Data with the repository's
 * shared Json instance, then converts it to the domain model.
 */
package app.repository

import com.linecorp.renvizo.core.network.model.dashboard.DashboardHourlyRevenueResponse
import app.insights.HourlyRevenueData

internal class HourlyRevenueDecoder(private val repository: DashboardRepositoryImpl) {
  suspend operator fun invoke(text: String): HourlyRevenueData {
    // A malformed string throws SerializationException from decodeFromString, which reaches the
    // caller.
    return repository.json.decodeFromString(
            DashboardHourlyRevenueResponse.Data.serializer(),
            text,
        )
            .toDomainModel()
  }
}
