/*
 * Suspending parser that decodes a cached JSON array of monthly traffic acquisition items and
 * converts each one to a traffic acquisition entry.
 */
package app.repository

import com.linecorp.renvizo.core.network.model.dashboard.MonthlyTrafficAcquisitionResponse
import com.linecorp.renvizo.core.network.model.dashboard.toTrafficAcquisition
import dashboard.metrics.TrafficAcquisitionEntry
import kotlinx.serialization.KSerializer

private class ParseMonthlyTrafficAcquisition(
    private val repository: DashboardRepositoryImpl,
    private val serializer: KSerializer<List<MonthlyTrafficAcquisitionResponse.Item>>
) : suspend (String) -> List<TrafficAcquisitionEntry> {
    override suspend operator fun invoke(value: String): List<TrafficAcquisitionEntry> {
        // The list serializer is passed in explicitly and must match the one used when the list
        // was encoded, because the stored string is a bare item list and not the response
        // envelope.
        val decoded = repository.json.decodeFromString<List<MonthlyTrafficAcquisitionResponse.Item>>(
            deserializer = serializer,
            string = value
        )

        // Items whose conversion yields null are dropped, so the result can be shorter than the
        // cached list.
        return decoded.mapNotNull { it.toTrafficAcquisition() }
    }
}
