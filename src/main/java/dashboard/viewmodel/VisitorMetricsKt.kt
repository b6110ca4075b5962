/*
 * Formats and reads the two real-time visitor summary figures.
 */
package dashboard.viewmodel

import formatting.integerFormat
import dashboard.metrics.RealTimeVisitorsInfo

fun RealTimeVisitorsSummary.formatValue(value: Comparable<*>?): String {
    val format = integerFormat
    return when (this) {
        // A null value shows as a dash instead of a formatted number.
        RealTimeVisitorsSummary.TotalVisitors, RealTimeVisitorsSummary.TotalStorefrontView -> if (value == null) "-" else format.format(value)
    }
}

fun RealTimeVisitorsInfo?.getMetricValue(enum: RealTimeVisitorsSummary): Long {
    return when (enum) {
        RealTimeVisitorsSummary.TotalVisitors -> this?.userVisit?.total
        // A null info or a null total falls back to 0.
        RealTimeVisitorsSummary.TotalStorefrontView -> this?.storefrontView?.total
    } ?: 0L
}
