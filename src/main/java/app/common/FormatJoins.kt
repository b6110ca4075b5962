package app.common

import java.text.DecimalFormat

/** The app's baht and integer formats (app.common2) under the package that the dashboard's summaries import. */
val bahtFormat: DecimalFormat get() = app.common2.bahtFormat
val integerFormat: DecimalFormat get() = app.common2.integerFormat

/** The integer format in its getter form, as the real-time summaries' number texts call it. */
@JvmName("integerFormatOf")
fun getIntegerFormat(): DecimalFormat = app.common2.getIntegerFormat()
