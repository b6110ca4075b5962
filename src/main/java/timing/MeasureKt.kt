package timing

import clock.NanoClock

/**
 * Return the duration of [code] in milliseconds.
 */
fun measureMillis(code: () -> Unit): Double = timedInvoke(code).second

/**
 * Returns value and duration in milliseconds wrapped in a [Pair].
 */
fun <T> measureTimedValue(code: () -> T): Pair<T, Double> = timedInvoke(code)

/**
 * Return value and duration in milliseconds.
 */
private fun <T> timedInvoke(code: () -> T): Pair<T, Double> {
    val clock = NanoClock
    val start = clock.nanoTime()
    val value = code()
    val end = clock.nanoTime()
    val duration = end - start
    // Nanoseconds become fractional milliseconds, so 2_500_000 ns gives 2.5. If code throws, no
    // duration is produced.
    return value to (duration / 1_000_000.0)
}
