package dashboard

import app.common2.formatTemporal
import app.dashboard2.formatSignedNumber
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

// The dashboard's formats (app.dashboard2) in the forms the dashboard's texts call them.

/** A signed figure ("+12.5%"), or null without one. */
fun formatSignedNumber(value: Float?): String? = value.formatSignedNumber()

fun getDateTimeFormat(): DateTimeFormatter = app.dashboard2.getDateTimeFormat()

/** The day in [zoneId] ("4 Oct 2024"); with [isThai], a Thai locale's date takes the Buddhist era's year. */
fun Instant.formatDate(zoneId: ZoneId, isThai: Boolean): String {
    val formatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault())
    val dateTime = atZone(zoneId)
    return if (isThai) formatter.formatTemporal(dateTime) else formatter.format(dateTime)
}
