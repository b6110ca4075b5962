/*
 * Holds monthly GMV together with running totals of GMV, orders and customers, and passes the
 * points to SeriesSummary through items. The growth rates compare the cumulative values of the
 * last two points using the shared percent-change helpers.
 */
package app.insights

import app.common2.percentChangeDecimal
import app.common2.percentChangeLong
import displayable.TimeFetchable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.joda.money.Money
import java.math.BigDecimal

data class TotalAccumulativeSalesPerMonthChartData(
        val dataPoints : List<DataPoint>,
        override val timeFetched: Instant,
) : SeriesSummary<TotalAccumulativeSalesPerMonthChartData.DataPoint>(), TimeFetchable {
    override val items: List<DataPoint>
        get() = dataPoints
    data class DataPoint(
        override val date: LocalDate,
        val gmv: Money,
        val cumulativeGmv: Money,
        val cumulativeOrderNumber: Long,
        val cumulativeCustomerNumber: Long,
    ) : Aggregable {
        /**
         * A month with no GMV of its own is still not empty once its cumulative totals are above
         * zero.
         */
        override fun isEmpty(): Boolean = gmv.isZero && cumulativeGmv.isZero && cumulativeOrderNumber == 0L && cumulativeCustomerNumber == 0L
    }

    val gmvGrowthRate: Float by lazy {
        // With one point, both ends are that point, and with no points, both ends are zero. For
        // example, cumulative GMV of 800 and then 1000 passes 800 and 1000.
        val (from, to) = items.takeLast(2).let {
            (it.firstOrNull()?.cumulativeGmv?.amount ?: BigDecimal.ZERO) to (it.lastOrNull()?.cumulativeGmv?.amount ?: BigDecimal.ZERO)
        }
        percentChangeDecimal(from, to)
    }

    val orderGrowthRate: Float by lazy {
        val (from, to) = items.takeLast(2).let {
            (it.firstOrNull()?.cumulativeOrderNumber ?: 0L) to (it.lastOrNull()?.cumulativeOrderNumber ?: 0L)
        }
        // This uses the same last-two selection as gmvGrowthRate, applied to order counts.
        percentChangeLong(from, to)
    }

    val customerGrowthRate: Float by lazy {
        val (from, to) = items.takeLast(2).let {
            (it.firstOrNull()?.cumulativeCustomerNumber ?: 0L) to (it.lastOrNull()?.cumulativeCustomerNumber ?: 0L)
        }
        percentChangeLong(from, to)
    }

    val latestDataPoint: DataPoint?
        get() = items.lastOrNull()
}
