/*
 * Logs any throwable with a fixed error message about the real-time view fetch.
 */
package app.repository

import logging.Logger

object RealTimeViewByProductErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.error(it, "⚠️ Failed to fetch Real-time view by product.")
    }
}
