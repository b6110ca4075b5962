/*
 * Holds one real-time visitor snapshot: user-visit and storefront-view totals, per-timestamp
 * counts over a window, and the fetch instant required by TimeFetchable.
 */
package dashboard.metrics

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import displayable.TimeFetchable
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

data class RealTimeVisitorsInfo(
    val userVisit: Metric,
    val storefrontView: Metric,
    val dataPoints: List<DataPoint>,
    val timeStarted: ZonedDateTime,
    val timeEnded: ZonedDateTime,
    val timeframe: RealTimeDataTimeframe,
    override val timeFetched: Instant
) : TimeFetchable {
    data class Metric(val total: Long, val percentage: Float?)
    data class DataPoint(
        val timestamp: ZonedDateTime,
        val totalUserVisit: Long,
        val totalStorefrontView: Long
    )

    /**
     * Only user visits are checked, so storefront views alone still give true, as does an empty
     * dataPoints list.
     */
    fun hasNoUserVisits(): Boolean {
        dataPoints.forEach {
            if (it.totalUserVisit != 0L) return false
        }
        return true
    }
}
