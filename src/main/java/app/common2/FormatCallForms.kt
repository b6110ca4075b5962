package app.common2

import java.text.DecimalFormat

/** integerFormat, in the getter form the chart markers call it by. */
fun getIntegerFormat(): DecimalFormat = integerFormat
