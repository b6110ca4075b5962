package app.common2

// Up to eight integer digits without a leading zero, at most one dot and at most two decimals
val numberPattern = Regex("^(?!.*\\..*\\.)(?!0\\d)\\d{1,8}\\.?(?:\\.\\d{1,2})?$")

/**
 * Same rule as numberPattern; a trailing dot such as "12." also matches.
 */
val amountPattern = Regex("^(?!.*\\..*\\.)(?!0\\d)\\d{1,8}\\.?(?:\\.\\d{1,2})?$")
