package common

import app.common2.formatTemporal as formatTemporalIn

/** The number format of the user's locale, as the dashboard's signed numbers use it. */
fun numberFormat(): java.text.NumberFormat = java.text.NumberFormat.getNumberInstance()

/** A date or time in the formatter's pattern (Buddhist years for Thai), as app.common2 formats it. */
fun of0.b_2.formatTemporal(accessor: qf0.e_2): String = formatTemporalIn(accessor)
