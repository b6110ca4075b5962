package timeformat

import datetime.isToday
import datetime.fromEpochSecond
import kotlin.time.Duration.Companion.milliseconds
import mf0.d_2
import mf0.p_2
import mf0.P
import mf0.o
import mf0.q
import mf0.y

/** Instant's static calls under their short names (d_2.A() is now). */
private val d_2 = mf0.InstantStatics

/**
 * Formats a timestamp in seconds to a readable time. Returns a 24-hour time (e.g. "16:40") if the
 * timestamp was for today, or a short date (e.g. 4 Oct) otherwise.
 */
fun formatTime(timezone: p_2, timestamp: Long): String {
    // timestamp is read as epoch seconds, not milliseconds.
    val dateTime = fromEpochSecond(timestamp).o(timezone)
    val timeFormat = of0.b_2.ofPattern(
        if (isToday(dateTime, timezone)) "HH:mm" else "d MMM"
    )
    return dateTime.q(timeFormat)
}

/**
 * Whether this instant lies further back than [duration] before now.
 */
fun d_2.isOlderThanThePast(duration: Long): Boolean {
    val comparisonTime = d_2.A()
        .y(duration.milliseconds)
        .P()
    // Strict comparison, so an instant equal to the cutoff is not older.
    return comparisonTime > this.P()
}
