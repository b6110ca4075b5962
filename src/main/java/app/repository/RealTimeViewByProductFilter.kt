/*
 * Suspending predicate that accepts every real-time view by product listing.
 */
package app.repository

import dashboard.metrics.RealTimeViewByProductListing

class RealTimeViewByProductFilter : suspend (RealTimeViewByProductListing) -> Boolean {
    override suspend fun invoke(p1: RealTimeViewByProductListing): Boolean {
        return true
    }
}
