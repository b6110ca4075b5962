/*
 * Turns cached JSON back into a RealTimeVisitorsInfo model. It decodes the string as a
 * RealTimeVisitorsResponse with the repository's json instance, then converts it for the timeframe
 * given at construction.
 */
package app.repository

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeVisitorsResponse
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeVisitors
import dashboard.metrics.RealTimeVisitorsInfo

class RealTimeVisitorsParser(
    private val repository: DashboardRepositoryImpl,
    private val timeframe: RealTimeDataTimeframe,
) : suspend (String) -> RealTimeVisitorsInfo {
    /**
     * The string must hold a whole RealTimeVisitorsResponse, as RealTimeVisitorsCacheWriter stores
     * it; otherwise decodeFromString throws.
     */
    override suspend fun invoke(json: String): RealTimeVisitorsInfo =
        repository.json
            .decodeFromString(RealTimeVisitorsResponse.serializer(), json)
            .toRealTimeVisitors(timeframe)
}
