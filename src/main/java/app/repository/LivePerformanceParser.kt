/*
 * Turns cached JSON back into a live performance domain model. It decodes the string with the
 * repository's json instance, then maps the result using the date range given at construction.
 */
package app.repository

import app.common2.LocalDateRange
import app.insights.LivePerformance
import com.linecorp.renvizo.core.network.model.dashboard.LivePerformanceResponse

class LivePerformanceParser(
    private val repository: DashboardRepositoryImpl,
    private val timeRange: LocalDateRange,
) : suspend (String) -> LivePerformance {
    /**
     * A string that is not valid JSON for this response makes decodeFromString throw, and nothing
     * is mapped.
     */
    override suspend fun invoke(json: String): LivePerformance {
        return repository.json
            .decodeFromString(LivePerformanceResponse.serializer(), json)
            .toDomainModel(timeRange)
    }
}
