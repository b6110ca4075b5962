package validation

/** A price as typed: digits with at most two decimals (the product preview's price field drops other input). */
val numberPattern = Regex("""\d+(\.\d{0,2})?""")
