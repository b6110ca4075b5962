/*
 * Logs a fetch failure with a fixed listing message; getAccounts uses it as onFetchFailed.
 */
package app.repository

import logging.Logger

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.error(it, "❌ Failed to retrieve Account listing")
    }
}
