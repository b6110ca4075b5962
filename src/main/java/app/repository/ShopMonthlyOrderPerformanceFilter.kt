/*
 * Suspending predicate that accepts every monthly order performance chart data value by returning
 * true.
 */
package app.repository

import app.insights.MonthlyOrderPerformanceChartData

class ShopMonthlyOrderPerformanceFilter : suspend (MonthlyOrderPerformanceChartData) -> Boolean {
    override suspend fun invoke(p1: MonthlyOrderPerformanceChartData): Boolean {
        return true
    }
}
