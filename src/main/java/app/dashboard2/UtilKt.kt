package app.dashboard2

import androidx.compose.foundation.o_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import common.formatTemporal
import common.numberFormat
import org.threeten.bp.temporal.ChronoUnit.DAYS
import androidx.compose.foundation.c
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

val dateTimeFormat by lazy {
    DateTimeFormatter.ofPattern("d MMM yyyy',' HH:mm")
}

private val shortDateFormat by lazy {
    DateTimeFormatter.ofPattern("d MMM yyyy")
}

val monthYearShortFormat by lazy {
    DateTimeFormatter.ofPattern("MMM'\n'yy")
}

val monthYearFormat by lazy {
    DateTimeFormatter.ofPattern("MMMM yyyy")
}

/** The month formats in the getter form that the month axis and the promotion marker call. */
@JvmName("monthYearShortFormatOf")
fun getMonthYearShortFormat(): org.threeten.bp.format.DateTimeFormatter = monthYearShortFormat

@JvmName("monthYearFormatOf")
fun getMonthYearFormat(): org.threeten.bp.format.DateTimeFormatter = monthYearFormat

/**
 * Returns `null` if the value is `null`, `NaN` or infinite.
 */
fun Float?.formatSignedNumber(): String? = when {
    this == null -> null
    isNaN() || isInfinite() -> null
    else -> (if (this >= 0f) "+" else "") + numberFormat().format(this)
}

/**
 * Returns the number of months since 1970.
 */
fun LocalDate.monthsSinceEpoch(): Long {
    return ChronoUnit.MONTHS.between(
        YearMonth.of(1970, 1),
        YearMonth.of(this.year, this.monthValue),
    )
}

@Composable
fun ScrollingSideEffect(
    scrollState: o_2,
    action: suspend () -> Unit,
) {
    // Keying on the flag restarts the effect each time it flips, and the check inside runs the
    // action only on a change to true, not on a change back to false.
    LaunchedEffect(scrollState.c()) {
        if (scrollState.c()) {
            action()
        }
    }
}

/**
 * @param includeTime Whether to append the time (HH:mm) to the date
 */
fun Instant.formatDate(timezone: ZoneId, includeTime: Boolean): String {
    val outputFormat = DateTimeFormatter.ofPattern("d MMM yyyy" + (if (includeTime) " HH:mm" else ""), Locale.getDefault())
    return outputFormat.formatTemporal(this.atZone(timezone))
}

/**
 * @param isolateTodayTime Force today's date to be in HH:mm format.
 */
fun Instant.formatDateOrTime(timezone: ZoneId, isolateTodayTime: Boolean = false): String {
    val dateTime = this.atZone(timezone)
    val dateNow = ZonedDateTime.now(timezone).truncatedTo(DAYS)
    // Time alone is used only when the date is today and isolateTodayTime is set. Otherwise it
    // falls back to the full date and time pattern, including for today when the flag is false.
    val outputFormat = DateTimeFormatter.ofPattern(
        if (dateTime.truncatedTo(DAYS).isEqual(dateNow) && isolateTodayTime) "HH:mm"
        else "d MMM yyyy',' HH:mm"
    )

    return outputFormat.formatTemporal(dateTime)
}
