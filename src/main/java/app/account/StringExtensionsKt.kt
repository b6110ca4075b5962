package app.account

/**
 * Null counts as blank, so isNotBlank is false for null.
 */
internal fun String?.isNotBlank(): Boolean = this != null && !isBlank()
internal fun String?.isNullOrBlank(): Boolean = this == null || isBlank()
