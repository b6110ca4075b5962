/*
 * Suspending predicate that accepts every shop customer insights chart value, so none are filtered
 * out.
 */
package app.repository

import app.insights.ShopCustomerInsightsChartData

private object ShopCustomerInsightsFilter : suspend (ShopCustomerInsightsChartData) -> Boolean {

    override operator suspend fun invoke(value: ShopCustomerInsightsChartData): Boolean {
        return true
    }
}
