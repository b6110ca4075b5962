package dashboard.viewmodel

import com.linecorp.renvizo.core.common.result.Result

/** Result.Loading's INSTANCE, as the view models name it. */
val Result.Loading.instance: Result.Loading get() = this

/** The summaries' value formats in the static form (summary first) that the screens' decompiled lambdas call. */
fun formatValue(summary: DailySalesSummary, value: Comparable<*>): String = summary.formatValue(value)

fun formatValue(summary: RealTimeVisitorsSummary, value: Comparable<*>?): String = summary.formatValue(value)

fun formatSummaryValue(type: SalesSummaryType, value: Comparable<*>?): String = type.formatSummaryValue(value)

/** [RealTimeVisitorsInfo.getMetricValue] in the static form (info first) that the visitors' summary calls. */
fun getMetricValue(info: dashboard.metrics.RealTimeVisitorsInfo?, summary: RealTimeVisitorsSummary): Long = info.getMetricValue(summary)

/** The daily sales summaries under the name that the daily sales screen's summary tiles give them. */
typealias DailyTotalSalesSummary = DailySalesSummary

fun formatValue(summary: SalesPerMonthSummary, value: Comparable<*>): String = summary.formatValue(value)

/** [TotalAccumulativeSalesPerMonthChartData.valueFor] in the static form (data first) that the accumulative sales' cards call. */
fun valueFor(data: app.insights.TotalAccumulativeSalesPerMonthChartData?, type: SalesPerMonthSummary): java.math.BigDecimal = data.valueFor(type)
