package app.common2

import org.threeten.bp.Instant
import kotlin.time.Duration

/** True when this time lies further back than the duration from now. */
fun Instant.isOlderThan(duration: Duration): Boolean = isBefore(Instant.now().minusMillis(duration.inWholeMilliseconds))

/** The date helpers under the name the maintenance entity calls them by. */
object DateFormats {
    fun isOlderThan(time: Instant, duration: Duration) = time.isOlderThan(duration)

    /** A date or time written with the given formatter (the promotion detail's date line). */
    fun format(formatter: org.threeten.bp.format.DateTimeFormatter, value: org.threeten.bp.temporal.TemporalAccessor): String =
        formatter.format(value)
}
