/*
 * Holds monthly average-order chart points with a fetch timestamp that callers must supply, and
 * exposes those points as the series items that SeriesSummary requires.
 */
package app.insights

import datetime.DateTime
import datetime.LocalDate
import displayable.TimeFetchable
import org.joda.money.Money

data class MonthlyAverageOrderChartData(
    val dataPoints: List<DataPoint>,
    override val timeFetched: DateTime
) : SeriesSummary<MonthlyAverageOrderChartData.DataPoint>(), TimeFetchable {
    /**
     * Returns dataPoints itself, so items and dataPoints always match.
     */
    override val items: List<DataPoint> get() = dataPoints
    data class DataPoint(
        override val date: LocalDate,
        val gmv: Money,
        val averageOrderAmount: Money,
        val averageOrderNumberPerCustomer: Float
    ): Aggregable {
        /**
         * A point is empty only when gmv, average order amount and orders per customer are all
         * zero; zero gmv with 1.5 orders per customer is not empty.
         */
        override fun isEmpty(): Boolean {
            return gmv.isZero && averageOrderAmount.isZero && averageOrderNumberPerCustomer == 0f
        }
    }
}
