package app.insights

import java.math.BigDecimal

/**
 * Adds raw amounts, ignoring currency; returns zero for an empty list.
 */
fun List<CurrentHourlyRevenueChartData.DailyData.DataPoint>.total() = fold(BigDecimal.valueOf(0)) { acc, value -> acc + value.totalAmountThb.amount }
