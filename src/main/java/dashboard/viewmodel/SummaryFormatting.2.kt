/*
 * Extension helpers that read the per-summary numbers out of chart data and format them for
 * display.
 */
package dashboard.viewmodel

import app.common.bahtFormat
import app.common.integerFormat
import app.insights.TotalAccumulativeSalesPerMonthChartData
import java.math.BigDecimal

/**
 * Sales go through the baht formatter, while orders and customers share the integer formatter.
 */
fun SalesPerMonthSummary.formatValue(value: Comparable<*>): String {
    return when (this) {
        SalesPerMonthSummary.TotalSales -> bahtFormat.format(value)
        SalesPerMonthSummary.TotalOrders,
        SalesPerMonthSummary.TotalCustomers -> integerFormat.format(value)
    }
}

/**
 * A null receiver, a missing latest point or a missing field yields BigDecimal.ZERO. Counts become
 * BigDecimal through valueOf, so 42 orders gives 42.
 */
fun TotalAccumulativeSalesPerMonthChartData?.valueFor(type: SalesPerMonthSummary): BigDecimal {
    return when (type) {
        SalesPerMonthSummary.TotalSales -> this?.latestDataPoint?.cumulativeGmv?.amount
        SalesPerMonthSummary.TotalOrders -> this?.latestDataPoint?.cumulativeOrderNumber?.let { BigDecimal.valueOf(it) }
        SalesPerMonthSummary.TotalCustomers -> this?.latestDataPoint?.cumulativeCustomerNumber?.let { BigDecimal.valueOf(it) }
    } ?: BigDecimal.ZERO
}
