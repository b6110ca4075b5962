/*
 * Holds one month-by-month series of order metrics and splits each point into the narrower point
 * types of three other charts. Each DataPoint carries every field those charts need, and the
 * conversion methods copy subsets of those fields into the other charts' point types. isEmpty
 * combines the emptiness rules of those three point types. The fetch time defaults to construction
 * time.
 */
package app.insights

import datetime.DateTime
import datetime.LocalDate
import displayable.TimeFetchable
import org.joda.money.Money

data class MonthlyOrderPerformanceChartData(
    val dataPoints: List<DataPoint>,
    override val timeFetched: DateTime = DateTime.now()
) : SeriesSummary<MonthlyOrderPerformanceChartData.DataPoint>(), TimeFetchable {
    override val items: List<DataPoint> get() = dataPoints
    data class DataPoint(
        override val date: LocalDate,
        val gmv: Money,
        val orderNumber: Long,
        val itemSold: Long,
        val customerNumber: Long,
        val averageOrderNumberPerCustomer: Float,
        val averageOrderAmount: Money,
        val giftOrderNumber: Long,
        val cumulativeGmv: Money,
        val cumulativeOrderNumber: Long,
        val cumulativeCustomerNumber: Long
    ): Aggregable{
        /**
         * Builds all three derived points and is empty only when every one of them reports empty,
         * so the result follows their isEmpty rules.
         */
        override fun isEmpty(): Boolean {
            return toOrderDataPoint().isEmpty() && toCumulativeDataPoint().isEmpty() && toMonthlyAverageOrderDataPoint().isEmpty()
        }
        /**
         * Keeps gmv and both averages and drops the counts and cumulative totals.
         */
        fun toMonthlyAverageOrderDataPoint(): MonthlyAverageOrderChartData.DataPoint{
            return MonthlyAverageOrderChartData.DataPoint(
                date,
                gmv,
                averageOrderAmount,
                averageOrderNumberPerCustomer
            )
        }
        /**
         * The arguments are positional: date, gmv, then the cumulative gmv, order and customer
         * totals.
         */
        fun toCumulativeDataPoint(): TotalAccumulativeSalesPerMonthChartData.DataPoint{
            return TotalAccumulativeSalesPerMonthChartData.DataPoint(
                date,
                gmv,
                cumulativeGmv,
                cumulativeOrderNumber,
                cumulativeCustomerNumber
            )
        }
        /**
         * Carries the monthly counts and gift orders, without the averages or cumulative totals.
         */
        fun toOrderDataPoint(): TotalSalesPerMonthChartData.DataPoint{
            return TotalSalesPerMonthChartData.DataPoint(
                date,
                gmv,
                orderNumber,
                itemSold,
                customerNumber,
                giftOrderNumber
            )
        }
    }
}
