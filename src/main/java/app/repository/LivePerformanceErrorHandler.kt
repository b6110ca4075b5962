/*
 * Logs a failed live performance fetch at error level through Timber, with its throwable.
 */
package app.repository

import timber.log.Timber

class LivePerformanceErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logs the failure.
        Timber.e(error, "⚠️ Failed to fetch LIVE Performance Insights.")
    }
}
