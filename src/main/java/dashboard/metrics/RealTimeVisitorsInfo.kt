package dashboard.metrics

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import displayable.TimeFetchable
import mf0.d_2
import mf0.s_2

data class RealTimeVisitorsInfo(
    val userVisit: Metric,
    val storefrontView: Metric,
    val dataPoints: List<DataPoint>,
    val timeStarted: s_2,
    val timeEnded: s_2,
    val timeframe: RealTimeDataTimeframe,
    override val timeFetched: d_2
) : TimeFetchable {
    /**
     * The percentage is nullable, so callers must handle a total with no percentage.
     */
    data class Metric(val total: Long, val percentage: Float?)
    data class DataPoint(
        val timestamp: s_2,
        val totalUserVisit: Long,
        val totalStorefrontView: Long
    )

    /**
     * Only user visits are checked, so storefront views alone still give true. An empty dataPoints
     * also gives true.
     */
    fun hasNoUserVisits(): Boolean {
        dataPoints.forEach {
            if (it.totalUserVisit != 0L) return false
        }
        return true
    }
}
