package common

import app.common2.formatTemporal
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import java.util.Locale
import app.common2.isThai as isThaiLocale

/** Whether this locale is Thai (app.common2's). */
val Locale.isThai: Boolean get() = isThaiLocale

/** [temporal] formatted for [locale]; in Thai with the Buddhist era's year. */
fun formatWithThaiYear(formatter: DateTimeFormatter, temporal: TemporalAccessor, locale: Locale): String =
    formatter.formatTemporal(temporal, locale)
