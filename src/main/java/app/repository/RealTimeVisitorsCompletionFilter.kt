/*
 * Accepts every real-time visitors payload, because invoke always returns true.
 */
package app.repository

import dashboard.metrics.RealTimeVisitorsInfo

class RealTimeVisitorsCompletionFilter : suspend (RealTimeVisitorsInfo) -> Boolean {
    override suspend fun invoke(payload: RealTimeVisitorsInfo): Boolean = true
}
