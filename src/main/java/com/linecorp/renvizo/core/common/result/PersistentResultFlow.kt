package com.linecorp.renvizo.core.common.result

import app.result.PersistentResultFlowPair
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The data layer's results as they come, and a UI state that keeps showing the last success while
 * the data layer reloads; while [dropLast] is true a reload shows Loading instead.
 */
fun <T : Any> StateFlow<Result<T>>.persistentResultFlow(dropLast: () -> Boolean = { false }): PersistentResultFlowPair<T> =
    PersistentResultFlowPair(PersistentUiState(this, dropLast), this)

/** The same pair over a flow of results that holds no value of its own (a combination of the data and its sorting). */
fun <T : Any> Flow<Result<T>>.persistentResultFlowPair(dropLast: () -> Boolean = { false }): PersistentResultFlowPair<T> =
    PersistentResultFlowPair(PersistentUiState(this, dropLast), this)

/** [persistentResultFlowPair] in the form the real-time reports' view models call it, [hasCachingData] as its dropLast. */
fun <T : Any> persistentResultFlow(flow: Flow<Result<T>>, hasCachingData: () -> Boolean): PersistentResultFlowPair<T> =
    flow.persistentResultFlowPair(hasCachingData)

/** The results as they come, held as a state (the last one seen), as the real-time views by product read the data layer. */
fun <T : Any> Flow<Result<T>>.asResultStateFlow(): StateFlow<Result<T>> = this as? StateFlow<Result<T>> ?: PersistentUiState(this) { true }

private class PersistentUiState<T : Any>(
    private val source: Flow<Result<T>>,
    private val dropLast: () -> Boolean,
) : StateFlow<Result<T>> {
    @Volatile private var lastSuccess: Result<T>? = null
    @Volatile private var lastSeen: Result<T> = Result.Loading

    private fun shown(result: Result<T>): Result<T> {
        if (result is Result.Success) lastSuccess = result
        return if (result is Result.Loading && !dropLast()) lastSuccess ?: result else result
    }

    override val value: Result<T> get() = shown((source as? StateFlow<Result<T>>)?.value ?: lastSeen)
    override val replayCache: List<Result<T>> get() = listOf(value)
    override suspend fun collect(collector: FlowCollector<Result<T>>): Nothing {
        source.collect { lastSeen = it; collector.emit(shown(it)) }
        awaitCancellation() // a state never completes, though a combined source may
    }
}
