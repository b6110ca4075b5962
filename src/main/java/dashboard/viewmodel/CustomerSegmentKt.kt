/*
 * Formats and looks up customer counts for the new-versus-returning split, keyed by
 * NewOrReturningCustomerRatioSummary; both segments use the integer formatter.
 */
package dashboard.viewmodel

import app.common2.integerFormat
import app.insights.ShopCustomerInsightsChartData

fun NewOrReturningCustomerRatioSummary.formatValue(value: Comparable<*>?) = when (this) {
    NewOrReturningCustomerRatioSummary.NewCustomers -> integerFormat.format(value)
    NewOrReturningCustomerRatioSummary.ReturningCustomers -> integerFormat.format(value)
}

/**
 * A null receiver or a null count for the chosen segment gives 0L instead of null.
 */
fun ShopCustomerInsightsChartData?.segmentCount(enum: NewOrReturningCustomerRatioSummary) =
    when (enum) {
        NewOrReturningCustomerRatioSummary.NewCustomers -> this?.newCustomers
        NewOrReturningCustomerRatioSummary.ReturningCustomers -> this?.returningCustomers
    } ?: 0L
