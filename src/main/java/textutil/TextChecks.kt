package textutil

/** Null, empty and whitespace-only text count as blank. */
fun String?.isNullOrBlankText(): Boolean = isNullOrBlank()
