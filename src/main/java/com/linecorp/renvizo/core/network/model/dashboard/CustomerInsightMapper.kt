/*
 * Turns the rows of a shop customer insight response, one per return type, into a single chart
 * data object for a given date range. The two functions differ only in which return type keys they
 * read. Each one searches the list once per key and passes the four counts and the range straight
 * through.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import app.common2.LocalDateRange
import app.insights.ShopCustomerInsightsChartData

// Each count is looked up by its return type; a missing type counts as zero.
fun List<ShopCustomerInsightResponse.Data>.toReturningCustomerInsight(
    timeRange: LocalDateRange,
): ShopCustomerInsightsChartData {
    // find returns the first matching row, so a duplicated key counts only once: rows new=5 then
    // new=7 give 5.
    val newCustomers = find { it.returnType == "new" }?.value ?: 0L
    val returningCustomersIn1Month = find { it.returnType == "returning_1_month" }?.value ?: 0L
    val returningCustomersIn2Months = find { it.returnType == "returning_2_month_to_year" }?.value ?: 0L
    val returningCustomersIn3To12Months = find { it.returnType == "returning_3_month_to_year" }?.value ?: 0L

    return ShopCustomerInsightsChartData(
        newCustomers = newCustomers,
        returningCustomersIn1Month = returningCustomersIn1Month,
        returningCustomersIn2Months = returningCustomersIn2Months,
        returningCustomersIn3To12Months = returningCustomersIn3To12Months,
        timeRange = timeRange,
    )
}

// Same mapping as above, for the return type keys of the new customer insight.
fun List<ShopCustomerInsightResponse.Data>.toNewCustomerInsight(
    timeRange: LocalDateRange,
): ShopCustomerInsightsChartData {
    // Keys are matched exactly, so a row labelled new rather than new_customer is not counted and
    // leaves this field at zero.
    val newCustomers = find { it.returnType == "new_customer"}?.value ?: 0L
    val returningCustomersIn1Month = find { it.returnType == "returning_1_month"}?.value  ?: 0L
    val returningCustomersIn2Months = find { it.returnType == "returning_2_month"}?.value  ?: 0L
    val returningCustomersIn3To12Months = find { it.returnType == "returning_3_month"}?.value ?: 0L

    return ShopCustomerInsightsChartData(
        newCustomers = newCustomers,
        returningCustomersIn1Month = returningCustomersIn1Month,
        returningCustomersIn2Months = returningCustomersIn2Months,
        returningCustomersIn3To12Months = returningCustomersIn3To12Months,
        timeRange = timeRange,
    )
}
