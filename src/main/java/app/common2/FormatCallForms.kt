package app.common2

import java.text.DecimalFormat
import org.threeten.bp.format.DateTimeFormatter

/** integerFormat, in the getter form the chart markers call it by. */
fun getIntegerFormat(): DecimalFormat = integerFormat

/** The formats in the static form of their file (FormatKt2) that the coupon list item and subtitles call. */
object FormatKt2 {
    fun getInstance() = this

    val integerFormat: DecimalFormat get() = app.common2.integerFormat

    /** A coupon's redemption period: day, month, year and time, in the given locale. */
    fun dateFormatter(locale: java.util.Locale): DateTimeFormatter = shortDateTimeFormatter.withLocale(locale)
}
