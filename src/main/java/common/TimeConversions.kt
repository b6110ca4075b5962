package common

import app.common.millisToNanos as commonMillisToNanos
import time.DateTime

fun fromEpochSecond(epochSecond: Long): DateTime = DateTime.ofEpochSecond(epochSecond)

fun DateTime.toEpochNanos(): Double = epochSecond * 1_000_000_000.0 + nano

@JvmName("longFromEpochSecond")
fun Long.fromEpochSecond(): DateTime = fromEpochSecond(this)

fun DateTime.toMillis(): Long = toEpochMilli()

fun Long.millisToNanos(): Long = commonMillisToNanos()

/** True when the time is missing or lies further back than the duration from now (the MyPayment caches' expiry). */
fun DateTime?.isOlderThan(duration: kotlin.time.Duration): Boolean =
    this == null || isBefore(DateTime.now().minusMillis(duration.inWholeMilliseconds))
