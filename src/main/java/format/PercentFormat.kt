package format

import java.text.DecimalFormat

/** The app's percent format (app.common2), as the daily top shipping methods show a usage rate. */
val percentFormat: DecimalFormat get() = app.common2.percentFormat
