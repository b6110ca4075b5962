/*
 * Suspending parser that decodes a cached shop customer insight response and builds
 * returning-customer chart data for the date range held by the instance.
 */
package app.repository

import app.common2.LocalDateRange
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.network.model.dashboard.ShopCustomerInsightResponse
import com.linecorp.renvizo.core.network.model.dashboard.toReturningCustomerInsight

private class ParseShopCustomerInsights(
    private val repository: DashboardRepositoryImpl,
    private val range: LocalDateRange
) : suspend (String) -> ShopCustomerInsightsChartData {
    override suspend operator fun invoke(value: String): ShopCustomerInsightsChartData {
        // Only the envelope's data section is used, and the stored range is passed into the
        // conversion so the chart covers that range.
        val decoded = repository.json.decodeFromString<ShopCustomerInsightResponse>(value).data
        return decoded.toReturningCustomerInsight(range)
    }
}
