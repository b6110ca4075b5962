/*
 * Converts between milliseconds, nanoseconds and Instant, and bytes to mebibytes.
 */
package app.common

import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant

val Long.millisToNanos get(): Long = this * 1_000_000

val Long.nanosToMillis get() : Long = this / 1_000_000L

fun Long.fromEpochNanos(): Instant = Instant.ofEpochSecond(0L, this)

/**
 * Adds only the sub-millisecond part of nano: epochMilli 1500 with nano 500_123_456 gives
 * 1_500_000_000 + 123_456.
 */
fun Instant.toEpochNanos(): Long =
    TimeUnit.MILLISECONDS.toNanos(this.toEpochMilli()) + this.nano % 1_000_000

val Long.toMebibytes: Double get() = this.toDouble() / (1024 * 1024)
