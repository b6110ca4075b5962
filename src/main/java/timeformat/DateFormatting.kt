package timeformat

import datetime.isToday
import datetime.fromEpochSecond
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Formats a timestamp in seconds to a readable time. Returns a 24-hour time (e.g. "16:40") if the
 * timestamp was for today, or a short date (e.g. 4 Oct) otherwise.
 */
fun formatTime(timezone: ZoneId, timestamp: Long): String {
    // timestamp is read as epoch seconds, not milliseconds.
    val dateTime = fromEpochSecond(timestamp).atZone(timezone)
    val timeFormat = org.threeten.bp.format.DateTimeFormatter.ofPattern(
        if (isToday(dateTime, timezone)) "HH:mm" else "d MMM"
    )
    return dateTime.format(timeFormat)
}

/**
 * Whether this instant lies further back than [duration] before now.
 */
fun Instant.isOlderThanThePast(duration: Long): Boolean {
    val comparisonTime = Instant.now()
        .minusMillis(duration)
        .toEpochMilli()
    // Strict comparison, so an instant equal to the cutoff is not older.
    return comparisonTime > this.toEpochMilli()
}
