/*
 * Accepts every hourly revenue record, because invoke always returns true.
 */
package app.repository

import app.insights.HourlyRevenueData

class HourlyRevenueFilter : suspend (HourlyRevenueData) -> Boolean {
    override suspend fun invoke(hourlyRevenue: HourlyRevenueData): Boolean = true
}
