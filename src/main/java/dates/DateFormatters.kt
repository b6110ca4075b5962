package dates

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/** The device locale's medium date format ("15 Dec 2026"). */
fun getMediumDateFormatter(): DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
