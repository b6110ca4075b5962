package app.common

/** The call form of [millisToNanos] (TimeUtils.kt) that its callers use. */
fun Long.millisToNanos(): Long = this * 1_000_000
