package app.common2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold

/**
 * Interval flow of the given period in milliseconds.
 */
fun intervalFlowOf(period: Long) = (0..Int.MAX_VALUE).asFlow().onEach {
    // Emits -1 at once, then 0, 1, 2… each after another period; with 1000, 0 arrives after about
    // one second.
    delay(period)
}.onStart { emit(-1) }

/**
 * Folds the given flow into a tuple that contains two last values.
 */
fun <T> Flow<T>.runningHistory() = runningFold<T, Pair<T?, T>?>(null) { old, new ->
    old?.second to new
}.filterNotNull()
