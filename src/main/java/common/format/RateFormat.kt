package common.format

import java.text.DecimalFormat

/** A rate's format: the percentage with two decimals (the app's percent format). */
fun rateFormatter(): DecimalFormat = app.common2.percentFormat
