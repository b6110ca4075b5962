package app.common

/** The call form of [millisToNanos] (TimeUtils.kt) that its callers use. */
fun Long.millisToNanos(): Long = this * 1_000_000

/** The call form of [toMebibytes] (TimeUtils.kt) that its callers use. */
fun Long.toMebibytes(): Double = toMebibytes
