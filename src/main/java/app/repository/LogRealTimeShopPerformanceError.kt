/*
 * Error callback that logs a failed real-time shop performance fetch, with the throwable, through
 * Timber.
 */
package app.repository

import timber.log.Timber

private object LogRealTimeShopPerformanceError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "⚠️ Failed to fetch Real-time Shop performance.")
    }
}
