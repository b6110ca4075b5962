package format

/** The app's integer format as a value, as the real-time views table formats its counts. */
val integerFormat: java.text.DecimalFormat get() = app.common2.integerFormat
