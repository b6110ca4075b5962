package dashboard.viewmodel

import app.common2.integerFormat
import dashboard.metrics.RealTimeShopPerformance

/**
 * Convert this summary into a text representation for UI
 */
internal fun RealTimeShopPerformanceSummary.formatMetric(value: Comparable<*>?): String {
    // The when has no else, so a new summary entry will not compile until it is handled here.
    return when (this) {
        // Format all these as integers
        RealTimeShopPerformanceSummary.TotalProductView,
        RealTimeShopPerformanceSummary.TotalAddToCartView,
        RealTimeShopPerformanceSummary.TotalPlaceOrder -> integerFormat.format(value ?: return "-")
    }
}

/**
 * Extract the metric value from this [RealTimeShopPerformance] for this [RealTimeShopPerformanceSummary].
 */
internal fun RealTimeShopPerformance?.extractMetricValue(enum: RealTimeShopPerformanceSummary): Long {
    val metric = when (enum) {
        RealTimeShopPerformanceSummary.TotalProductView -> this?.productVisit
        RealTimeShopPerformanceSummary.TotalAddToCartView -> this?.addToCart
        RealTimeShopPerformanceSummary.TotalPlaceOrder -> this?.placeOrder
    }

    // A null receiver or missing metric yields 0, not the "-" that formatMetric shows for null.
    return metric?.total ?: 0L
}
