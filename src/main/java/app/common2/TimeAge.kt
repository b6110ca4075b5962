package app.common2

import org.threeten.bp.Instant
import kotlin.time.Duration

/** True when this time lies further back than the duration from now. */
fun Instant.isOlderThan(duration: Duration): Boolean = isBefore(Instant.now().minusMillis(duration.inWholeMilliseconds))

/** The time-of-day format under the name that the OTP's PIN screen calls. */
object DateTimeFormats {
    fun timeFormatter(): org.threeten.bp.format.DateTimeFormatter = DateFormats.time
}

/** The date helpers under the name the maintenance entity calls them by. */
object DateFormats {
    fun isOlderThan(time: Instant, duration: Duration) = time.isOlderThan(duration)

    /** A time of day, hours and minutes (the OTP's "request again at" texts). */
    val time: org.threeten.bp.format.DateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("HH:mm")

    /** A date or time written with the given formatter (the promotion detail's date line). */
    fun format(formatter: org.threeten.bp.format.DateTimeFormatter, value: org.threeten.bp.temporal.TemporalAccessor): String =
        formatter.format(value)
}
