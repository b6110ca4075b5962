/*
 * Formats dates for Thai and other locales using ThreeTen types, and checks how old an instant is.
 * Year-month output can print a shifted year, and formatters switch to the Thai Buddhist
 * chronology whenever the locale's language is Thai.
 */
package app.common2

import org.threeten.bp.Instant
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.chrono.ThaiBuddhistChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import java.util.Locale

private val bangkokZone = ZoneId.of("Asia/Bangkok")

fun YearMonth?.formatThaiDate(locale: Locale, supportThaiBuddhistEra: Boolean = false): String {
    // blank placeholder of 30 spaces when there is no value
    if (this == null) return " ".repeat(30)
    val year = if (supportThaiBuddhistEra && locale.isThai) {
        // The 543 offset applies only when the flag is set and the locale is Thai, so 2024 prints
        // as 2567.
        this.year + 543
    } else {
        this.year
    }
    // The quoted '?' comes out as a literal '?', which is then replaced by the computed year.
    return format(DateTimeFormatter.ofPattern("MMM '?'", locale)).replace("?", year.toString())
}

fun DateTimeFormatter.formatTemporal(accessor: TemporalAccessor, locale: Locale = this.locale): String {
    return if (locale.isThai) {
        withLocale(locale).withChronology(ThaiBuddhistChronology.INSTANCE).format(accessor)
    } else withLocale(locale).format(accessor)
}

val getBangkokZone get() = bangkokZone

/**
 * True only when this instant is strictly earlier than now minus the given milliseconds.
 */
fun Instant.isOlderThanThePast(duration: Long) =
    Instant.now().minus(org.threeten.bp.Duration.ofMillis(duration)).toEpochMilli() > toEpochMilli()
