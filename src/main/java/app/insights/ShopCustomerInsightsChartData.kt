/*
 * Splits a period's customers into new customers and three groups of returning customers by
 * interval, and is read from JSON through a generated Moshi adapter. The totals and ratios are
 * derived lazily from the four counts, and timeFetched defaults to the time of construction.
 */
package app.insights

import app.common2.LocalDateRange
import com.squareup.moshi.JsonClass
import displayable.TimeFetchable
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class ShopCustomerInsightsChartData(
    val newCustomers: Long,
    val returningCustomersIn1Month: Long,
    val returningCustomersIn2Months: Long,
    val returningCustomersIn3To12Months: Long,

    override val timeFetched: Instant = Instant.now(),

    val timeRange: LocalDateRange,
) : TimeFetchable {
    val totalCustomers : Long by lazy { newCustomers + returningCustomersIn1Month + returningCustomersIn2Months + returningCustomersIn3To12Months }
    /**
     * This is a fraction from 0 to 1, so 30 new customers out of 120 gives 0.25. When every count
     * is 0, the division is 0f/0 and gives NaN, and the three ratios below do the same.
     */
    val newCustomerRatio : Float by lazy { newCustomers.toFloat() / totalCustomers }
    val returning1MonthRatio : Float by lazy { returningCustomersIn1Month.toFloat() / totalCustomers }
    val returning2MonthsRatio : Float by lazy { returningCustomersIn2Months.toFloat() / totalCustomers }
    val returning3To12MonthsRatio : Float by lazy { returningCustomersIn3To12Months.toFloat() / totalCustomers }
    /**
     * This excludes new customers, so it equals totalCustomers minus newCustomers.
     */
    val returningCustomers : Long by lazy { returningCustomersIn1Month + returningCustomersIn2Months + returningCustomersIn3To12Months }

    fun isEmpty() = newCustomers == 0L && returningCustomersIn1Month == 0L && returningCustomersIn2Months == 0L && returningCustomersIn3To12Months == 0L
}
