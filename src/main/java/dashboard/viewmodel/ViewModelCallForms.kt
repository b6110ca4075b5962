package dashboard.viewmodel

import com.linecorp.renvizo.core.common.result.Result

/** Result.Loading's INSTANCE, as the view models name it. */
val Result.Loading.instance: Result.Loading get() = this

/** The summaries' value formats in the static form (summary first) that the screens' decompiled lambdas call. */
fun formatValue(summary: DailySalesSummary, value: Comparable<*>): String = summary.formatValue(value)

fun formatValue(summary: RealTimeVisitorsSummary, value: Comparable<*>?): String = summary.formatValue(value)

fun formatSummaryValue(type: SalesSummaryType, value: Comparable<*>?): String = type.formatSummaryValue(value)
