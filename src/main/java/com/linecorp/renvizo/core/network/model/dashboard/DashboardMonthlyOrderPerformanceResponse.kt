package com.linecorp.renvizo.core.network.model.dashboard

import com.linecorp.renvizo.core.network.model.BaseResponse
import app.insights.MonthlyOrderPerformanceChartData
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.joda.money.Money
import app.serialization.ISOLocalDateSerializer
import app.serialization.MoneyThaiBahtDoubleSerializer

@Serializable
data class DashboardMonthlyOrderPerformanceResponse(
    override val data: List<DataPoint>,
) : BaseResponse<List<DashboardMonthlyOrderPerformanceResponse.DataPoint>> {

    /**
     * Assumption: [data] has at least one item.
     *
     * @param localDate Must not be newer than the latest date in [data].
     * @return [DashboardMonthlyOrderPerformanceResponse] which has one data point per month, dated on the first day
     * of the month, from the month of the given date to the month of the latest date of [data]. The returned data
     * points are in ascending order of date; months without data get an empty data point.
     */
    fun fillDataInRangeBackTo(localDate: LocalDate): DashboardMonthlyOrderPerformanceResponse {
        // An empty data list has no maximum, so this throws IllegalStateException before any other
        // work.
        val latestDate = data
            .maxByOrNull { it.date }
            ?.date
            ?: throw IllegalStateException("Cannot determine the latest data point")
        // Fails with IllegalStateException when localDate is later than latestDate.
        check(latestDate >= localDate) { "The given date cannot be newer than the latest date." }

        val latestMonth = YearMonth.of(latestDate.year, latestDate.monthValue)
        var currentMonth = YearMonth.of(localDate.year, localDate.monthValue)

        val result = mutableListOf<DataPoint>()

        // The bound is inclusive, so latestMonth itself gets a point.
        while (currentMonth <= latestMonth) {
            val currentMonthFirstDay = currentMonth.atDay(1)

            // Only a point whose date equals the value from currentMonth.atDay(1) is picked up; any
            // other date is not matched and an empty point goes in its place. If several points
            // share that date, the first one in data wins.
            val dataPoint = data.firstOrNull { it.date == currentMonthFirstDay }
                ?: DataPoint(currentMonthFirstDay)
            result.add(dataPoint)
            currentMonth = currentMonth.plusMonths(1)
        }

        // Returns a new response; this one's data is left unchanged.
        return DashboardMonthlyOrderPerformanceResponse(result)
    }

    fun toDomainModel(): MonthlyOrderPerformanceChartData {
        return MonthlyOrderPerformanceChartData(
            dataPoints = data.map {
                MonthlyOrderPerformanceChartData.DataPoint(
                    date = it.date,
                    gmv = it.gmv,
                    orderNumber = it.orderNumber,
                    itemSold = it.itemSold,
                    customerNumber = it.customerNumber,
                    averageOrderNumberPerCustomer = it.averageOrderNumberPerCustomer,
                    averageOrderAmount = it.averageOrderAmount,
                    giftOrderNumber = it.giftOrderNumber,
                    cumulativeGmv = it.cumulativeGmv,
                    cumulativeOrderNumber = it.cumulativeOrderNumber,
                    cumulativeCustomerNumber = it.cumulativeCustomerNumber,
                )
            },
        )
    }

    @Serializable
    data class DataPoint(
        @Serializable(with = ISOLocalDateSerializer::class)
        val date: LocalDate,
        @Serializable(with = MoneyThaiBahtDoubleSerializer::class)
        val gmv: Money = Money.parse("THB 0.00"),
        val orderNumber: Long = 0,
        val itemSold: Long = 0,
        val customerNumber: Long = 0,
        val averageOrderNumberPerCustomer: Float = 0.0f,
        @Serializable(with = MoneyThaiBahtDoubleSerializer::class)
        val averageOrderAmount: Money = Money.parse("THB 0.00"),
        val giftOrderNumber: Long = 0,
        @Serializable(with = MoneyThaiBahtDoubleSerializer::class)
        val cumulativeGmv: Money = Money.parse("THB 0.00"),
        val cumulativeOrderNumber: Long = 0,
        val cumulativeCustomerNumber: Long = 0,
    )
}
