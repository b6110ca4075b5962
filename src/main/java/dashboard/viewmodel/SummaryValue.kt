package dashboard.viewmodel

import app.common2.bahtFormat
import app.insights.HourlyRevenueData
import app.insights.sumAmounts
import java.math.BigDecimal

/**
 * Formats a daily total summary value as a Baht currency string.
 */
fun DailySalesSummary.formatValue(value: Comparable<*>): String = bahtFormat.format(value)

/**
 * Extracts the sales amount corresponding to the given [DailySalesSummary] type from the
 * hourly revenue [HourlyRevenueData]. Returns [BigDecimal.ZERO] if the data is unavailable
 * or the relevant amount is null.
 */
fun HourlyRevenueData?.extractValue(type: DailySalesSummary): BigDecimal = when (type) {
    // Today's value is summed from its paid points rather than read as one amount; a null at any
    // step yields ZERO.
    DailySalesSummary.TodaySales -> this?.today?.paidPoints?.let { sumAmounts(it) }

    // Yesterday reads total.amount, not a field under today.
    DailySalesSummary.YesterdaySales -> this?.total?.amount

    DailySalesSummary.ExpectedSales -> this?.today?.pendingAmount?.amount
} ?: BigDecimal.ZERO
