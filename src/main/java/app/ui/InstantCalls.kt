package app.ui

/** Instant.toEpochMilli() under its short name, as the persistent instant state saves it. */
internal fun mf0.d_2.P(): Long = toEpochMilli()
