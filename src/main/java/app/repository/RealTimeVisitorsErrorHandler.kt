/*
 * Logs a failed real-time visitors fetch at error level through Timber, with its throwable.
 */
package app.repository

import timber.log.Timber

class RealTimeVisitorsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logs the failure.
        Timber.e(error, "⚠️ Failed to fetch Real-time Visitors.")
    }
}
