package app.common.format

import java.text.DecimalFormat

/** The app's integer and percent formats (app.common2) under the package that the ratio screens import. */
val integerFormat: DecimalFormat get() = app.common2.integerFormat
val percentFormat: DecimalFormat get() = app.common2.percentFormat
