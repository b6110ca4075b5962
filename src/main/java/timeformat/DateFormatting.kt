package timeformat

import datetime.isToday
import datetime.fromEpochSecond
import mf0.d_2
import mf0.p_2

/**
 * Formats a timestamp in seconds to a readable time. Returns a 24-hour time (e.g. "16:40") if the
 * timestamp was for today, or a short date (e.g. 4 Oct) otherwise.
 */
fun formatTime(timezone: p_2, timestamp: Long): String {
    // timestamp is read as epoch seconds, not milliseconds.
    val dateTime = fromEpochSecond(timestamp).o(timezone)
    val timeFormat = of0.b_2.h(
        if (isToday(dateTime, timezone)) "HH:mm" else "d MMM"
    )
    return dateTime.q(timeFormat)
}

/**
 * Whether this instant lies further back than [duration] before now.
 */
fun d_2.isOlderThanThePast(duration: Long): Boolean {
    val comparisonTime = d_2.A()
        .y(eb0.a_2.p(duration))
        .P()
    // Strict comparison, so an instant equal to the cutoff is not older.
    return comparisonTime > this.P()
}
