/*
 * Suspending predicate that accepts every list of traffic acquisition entries, empty lists
 * included.
 */
package app.repository

import dashboard.metrics.TrafficAcquisitionEntry

class MonthlyTrafficAcquisitionLambda : suspend (List<TrafficAcquisitionEntry>) -> Boolean {
    override suspend fun invoke(it: List<TrafficAcquisitionEntry>): Boolean {
        return true
    }
}
