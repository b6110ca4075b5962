package validation

/** A price as typed (the product preview's price field drops other input): the app's number pattern. */
val numberPattern: Regex get() = app.common2.numberPattern
