/*
 * Provides day checks for ZonedDateTime and a Date formatter. Both checks compare the start of a
 * day in zone with the timestamp's start of day in its own zone, as instants. They match only when
 * the timestamp uses the same day boundaries as zone. isYesterday steps back 24 hours before
 * converting.
 */
package app.common

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun isToday(timestamp: ZonedDateTime, zone : ZoneId): Boolean {
    return Instant.now().atZone(zone).truncatedTo(ChronoUnit.DAYS).isEqual(
        timestamp.truncatedTo(
            ChronoUnit.DAYS
        )
    )
}

fun isYesterday(timestamp: ZonedDateTime, zone : ZoneId): Boolean {
    return Instant.now().minus(1, ChronoUnit.DAYS).atZone(zone)
        .truncatedTo(ChronoUnit.DAYS).isEqual(
            timestamp.truncatedTo(
                ChronoUnit.DAYS
            )
        )
}

fun Date.formatDate(format: String, locale: Locale = Locale.getDefault()): String {
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this)
}
