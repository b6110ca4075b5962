/*
 * Suspending predicate that accepts every real-time shop performance value, so nothing is ever
 * filtered out.
 */
package app.repository

import dashboard.metrics.RealTimeShopPerformance

private object AcceptAllFilter : suspend (RealTimeShopPerformance) -> Boolean {
    override suspend fun invoke(value: RealTimeShopPerformance): Boolean {
        return true
    }
}
