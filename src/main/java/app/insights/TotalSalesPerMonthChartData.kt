/*
 * Holds a monthly sales series together with the time it was fetched, and derives month-over-month
 * changes from its last two points. Each change value is computed lazily, once, from the last two
 * items. DataPoint counts as empty only when every metric is zero.
 */
package app.insights

import app.common2.percentChangeDecimal
import app.common2.percentChangeLong
import displayable.TimeFetchable
import java.math.BigDecimal
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.joda.money.Money

data class TotalSalesPerMonthChartData(
    private val dataPoints: List<DataPoint>,
    override val timeFetched: Instant
) : SeriesSummary<TotalSalesPerMonthChartData.DataPoint>(), TimeFetchable {

    override val items: List<DataPoint>
        get() = dataPoints

    val gmvChange: Float by lazy {
        val tail = items.takeLast(2)
        // With one item, takeLast(2) returns that item as both first and last, so the value is
        // compared with itself. With no items, both sides fall back to zero.
        percentChangeDecimal(tail.firstOrNull()?.gmv?.amount ?: BigDecimal.ZERO, tail.lastOrNull()?.gmv?.amount ?: BigDecimal.ZERO)
    }

    /** The change in order count between the second last and the last month. */
    val orderCountChange: Float by lazy {
        val tail = items.takeLast(2)
        percentChangeLong(tail.firstOrNull()?.orderNumber ?: 0, tail.lastOrNull()?.orderNumber ?: 0)
    }

    val customerCountChange: Float by lazy {
        val tail = items.takeLast(2)
        percentChangeLong(tail.firstOrNull()?.customerNumber ?: 0, tail.lastOrNull()?.customerNumber ?: 0)
    }

    val latest: DataPoint?
        get() = items.lastOrNull()

    data class DataPoint(
        override val date: LocalDate,
        val gmv: Money,
        val orderNumber: Long,
        val itemSold: Long,
        val customerNumber: Long,
        val giftOrderNumber: Long
    ) : Aggregable {

        override fun isEmpty(): Boolean {
            return this.gmv.isZero &&
                this.orderNumber == 0L &&
                this.itemSold == 0L &&
                this.customerNumber == 0L &&
                this.giftOrderNumber == 0L
        }

    }

}
