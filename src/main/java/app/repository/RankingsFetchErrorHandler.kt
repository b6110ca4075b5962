/*
 * Logs a failed dashboard rankings fetch at error level through Timber, with its throwable.
 */
package app.repository

import timber.log.Timber

class RankingsFetchErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Logs the failure.
        Timber.e(throwable, "⚠️ Failed to fetch dashboard rankings")
    }
}
