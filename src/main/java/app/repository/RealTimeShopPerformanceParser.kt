/*
 * Turns cached JSON back into a RealTimeShopPerformance model. It decodes the string as a
 * RealTimeShopPerformanceResponse with the repository's json instance, then converts it for the
 * timeframe given at construction.
 */
package app.repository

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeShopPerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeShopPerformance
import dashboard.metrics.RealTimeShopPerformance

class RealTimeShopPerformanceParser(
    private val repository: DashboardRepositoryImpl,
    private val timeframe: RealTimeDataTimeframe,
) : suspend (String) -> RealTimeShopPerformance {
    /**
     * Malformed input makes decodeFromString throw before any conversion runs, and the caller
     * receives the exception.
     */
    override suspend fun invoke(json: String): RealTimeShopPerformance =
        repository.json
            .decodeFromString(RealTimeShopPerformanceResponse.serializer(), json)
            .toRealTimeShopPerformance(timeframe)
}
