/*
 * Error callback that logs a failed monthly traffic acquisition fetch through Timber, together
 * with the throwable.
 */
package app.repository

import org.threeten.bp.YearMonth
import timber.log.Timber

private class LogMonthlyTrafficAcquisitionError(
    private val channelId: String,
    private val item: YearMonth
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only the month number (1 to 12) goes into the message, so the year is not logged.
        Timber.e(it, "⚠️ Failed to fetch Monthly Traffic Acquisition of channelId=$channelId for month=${item.monthValue}...")
    }
}
