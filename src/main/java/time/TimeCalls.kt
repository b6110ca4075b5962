package time

import app.common.millisToNanos as commonMillisToNanos
import app.common2.isOlderThan

/** The conversion under the name that this package's callers import. */
fun Long.millisToNanos(): Long = commonMillisToNanos()

/** True when this time lies further back than the duration from now (app.common2's isOlderThan), as the caches check it. */
fun org.threeten.bp.Instant.isOlderThanPast(duration: kotlin.time.Duration): Boolean = isOlderThan(duration)
