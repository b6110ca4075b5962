/*
 * Logs a real-time visitor fetch failure together with its throwable.
 */
package app.repository

import logging.Logger

internal object RealTimeVisitorsErrorLogger {
  operator fun invoke(it: Throwable) {
    Logger.error(it, "⚠️ Failed to fetch Real-time Visitors by entry source.")
  }
}
