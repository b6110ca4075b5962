package app.insights

import java.math.BigDecimal

/**
 * Adds raw amounts, ignoring currency; returns zero for an empty list.
 */
fun List<CurrentHourlyRevenueChartData.DailyData.DataPoint>.total() = fold(BigDecimal.valueOf(0)) { acc, value -> acc + value.totalAmountThb.amount }

/** The paid points' amounts added up, as the daily sales summaries call it. */
fun List<CurrentHourlyRevenueChartData.DailyData.DataPoint>.sumAmounts() = total()

@JvmName("sumAmountsOf")
fun sumAmounts(points: List<CurrentHourlyRevenueChartData.DailyData.DataPoint>) = points.total()
