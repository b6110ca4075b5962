/*
 * Suspending parser that decodes a cached JSON string into the monthly order performance response
 * with the repository's shared Json instance, then converts it to chart data.
 */
package app.repository

import app.insights.MonthlyOrderPerformanceChartData
import com.linecorp.renvizo.core.network.model.dashboard.DashboardMonthlyOrderPerformanceResponse

private class ParseMonthlyOrderPerformance(
    private val repository: DashboardRepositoryImpl
) : suspend (String) -> MonthlyOrderPerformanceChartData {
    /**
     * A string that does not match the response shape makes decodeFromString throw rather than
     * return.
     */
    override suspend fun invoke(value: String): MonthlyOrderPerformanceChartData {
        return repository.json
            .decodeFromString<DashboardMonthlyOrderPerformanceResponse>(value)
            .toDomainModel()
    }
}
