package common

import app.common2.formatTemporal as formatTemporalIn
import app.ui.formatDecimal as formatDecimalIn
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor

/** The number format of the user's locale, as the dashboard's signed numbers use it. */
fun numberFormat(): java.text.NumberFormat = java.text.NumberFormat.getNumberInstance()

/** A date or time in the formatter's pattern (Buddhist years for Thai), as app.common2 formats it. */
fun DateTimeFormatter.formatTemporal(accessor: TemporalAccessor): String = formatTemporalIn(accessor)

/** A typed decimal kept to [maxDigit] digits and [decimalPlaces] places (app.ui's), as the coupon editor's fields call it. */
fun String.formatDecimal(maxDigit: Int, decimalPlaces: Int): String = formatDecimalIn(maxDigit, decimalPlaces)

/** A typed amount kept to the kit's digits and [decimalPlaces] places, as the coupon editor's amount field calls it. */
fun String.sanitizeNumericInput(decimalPlaces: Int): String = formatDecimalIn(decimalPlaces = decimalPlaces)

/** The date as the MyPayment editors show it (day, month, year). */
val displayDateFormatter: org.threeten.bp.format.DateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")

/** The customer center (support's), under the package that the general info editor imports it from. */
fun openContactCenter(context: android.content.Context) = support.openContactCenter(context)
