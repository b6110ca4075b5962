/*
 * Holds one real-time shop performance snapshot: three metric totals, per-timestamp counts over a
 * window, and the fetch instant required by TimeFetchable; hasNoActivity reads only the data
 * points.
 */
package dashboard.metrics

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import displayable.TimeFetchable
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

data class RealTimeShopPerformance(
    val productVisit: Metric,
    val addToCart: Metric,
    val placeOrder: Metric,
    val dataPoints: List<DataPoint>,
    val timeStarted: ZonedDateTime,
    val timeEnded: ZonedDateTime,
    val timeframe: RealTimeDataTimeframe,
    override val timeFetched: Instant
) : TimeFetchable {
    data class Metric(val total: Long, val percentage: Float?)

    data class DataPoint(
        val timestamp: ZonedDateTime,
        val totalProductVisit: Long,
        val totalAddToCart: Long,
        val totalPlaceOrder: Long
    )

    /**
     * Returns false at the first point with any non-zero count, so a point with 0 visits, 2 carts
     * and 0 orders gives false; an empty dataPoints list gives true.
     */
    fun hasNoActivity(): Boolean {
        dataPoints.forEach {
            if (it.totalProductVisit != 0L || it.totalAddToCart != 0L || it.totalPlaceOrder != 0L) return false
        }
        return true
    }
}
