package format

/** The app's integer format (grouped thousands), as the stock dialogs read it. */
fun getIntegerFormat() = app.common2.getIntegerFormat()

/** The app's baht amount format ("฿1,234.50"), as the promotion list item reads a sale total. */
val amountFormat: java.text.DecimalFormat get() = app.common2.bahtFormat
