package dashboard.metrics

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import displayable.TimeFetchable
import mf0.d_2
import mf0.s_2

data class RealTimeShopPerformance(
    val productVisit: Metric,
    val addToCart: Metric,
    val placeOrder: Metric,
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
        val totalProductVisit: Long,
        val totalAddToCart: Long,
        val totalPlaceOrder: Long
    )

    /**
     * True when dataPoints is empty. Any non-zero count, including a negative one, counts as
     * activity.
     */
    fun hasNoActivity(): Boolean {
        dataPoints.forEach {
            // Stops at the first point with any activity.
            if (it.totalProductVisit != 0L || it.totalAddToCart != 0L || it.totalPlaceOrder != 0L) return false
        }
        return true
    }
}
