/*
 * Logs a revenue chart fetch failure together with its throwable.
 */
package app.repository

import logging.Logger

internal object RevenueChartErrorLogger {
  operator fun invoke(it: Throwable) {
    Logger.error(it, "⚠️ Failed to fetch Revenue Chart Data")
  }
}
