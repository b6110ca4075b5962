package common

import app.common2.formatTemporal as formatTemporalIn
import app.ui.formatDecimal as formatDecimalIn

/** The number format of the user's locale, as the dashboard's signed numbers use it. */
fun numberFormat(): java.text.NumberFormat = java.text.NumberFormat.getNumberInstance()

/** A date or time in the formatter's pattern (Buddhist years for Thai), as app.common2 formats it. */
fun of0.b_2.formatTemporal(accessor: qf0.e_2): String = formatTemporalIn(accessor)

/** A typed decimal kept to [maxDigit] digits and [decimalPlaces] places (app.ui's), as the coupon editor's fields call it. */
fun String.formatDecimal(maxDigit: Int, decimalPlaces: Int): String = formatDecimalIn(maxDigit, decimalPlaces)

/** A typed amount kept to the kit's digits and [decimalPlaces] places, as the coupon editor's amount field calls it. */
fun String.sanitizeNumericInput(decimalPlaces: Int): String = formatDecimalIn(decimalPlaces = decimalPlaces)
