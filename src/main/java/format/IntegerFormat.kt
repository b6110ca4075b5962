package format

/** The app's integer format (grouped thousands), as the stock dialogs read it. */
fun getIntegerFormat() = app.common2.getIntegerFormat()
