package app.dashboard2

import androidx.compose.foundation.o_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import common.formatTemporal
import common.numberFormat
import org.threeten.bp.temporal.ChronoUnit.DAYS
import androidx.compose.foundation.c
import mf0.W
import mf0.S
import mf0.o
import mf0.l0
import mf0.v
import qf0.c
import java.util.Locale

val dateTimeFormat by lazy {
    of0.b_2.ofPattern("d MMM yyyy',' HH:mm")
}

private val shortDateFormat by lazy {
    of0.b_2.ofPattern("d MMM yyyy")
}

val monthYearShortFormat by lazy {
    of0.b_2.ofPattern("MMM'\n'yy")
}

val monthYearFormat by lazy {
    of0.b_2.ofPattern("MMMM yyyy")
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
fun mf0.e_2.monthsSinceEpoch(): Long {
    return qf0.b_2.MONTHS.c(
        mf0.o_2.of(1970, 1),
        mf0.o_2.of(this.W(), this.S()),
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
fun mf0.d_2.formatDate(timezone: mf0.p_2, includeTime: Boolean): String {
    val outputFormat = of0.b_2.ofPattern("d MMM yyyy" + (if (includeTime) " HH:mm" else ""), Locale.getDefault())
    return outputFormat.formatTemporal(this.o(timezone))
}

/**
 * @param isolateTodayTime Force today's date to be in HH:mm format.
 */
fun mf0.d_2.formatDateOrTime(timezone: mf0.p_2, isolateTodayTime: Boolean = false): String {
    val dateTime = this.o(timezone)
    val dateNow = mf0.s_2.now(timezone).l0(DAYS)
    // Time alone is used only when the date is today and isolateTodayTime is set. Otherwise it
    // falls back to the full date and time pattern, including for today when the flag is false.
    val outputFormat = of0.b_2.ofPattern(
        if (dateTime.l0(DAYS).v(dateNow) && isolateTodayTime) "HH:mm"
        else "d MMM yyyy',' HH:mm"
    )

    return outputFormat.formatTemporal(dateTime)
}
