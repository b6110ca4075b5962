package com.linecorp.renvizo.core.common.result

import app.result.PersistentResultFlowPair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The data layer's results as they come, and a UI state that keeps showing the last success while
 * the data layer reloads; while [dropLast] is true a reload shows Loading instead.
 */
fun <T : Any> StateFlow<Result<T>>.persistentResultFlow(dropLast: () -> Boolean = { false }): PersistentResultFlowPair<T> =
    PersistentResultFlowPair(PersistentUiState(this, dropLast), this)

private class PersistentUiState<T : Any>(
    private val source: StateFlow<Result<T>>,
    private val dropLast: () -> Boolean,
) : StateFlow<Result<T>> {
    @Volatile private var lastSuccess: Result<T>? = null

    private fun shown(result: Result<T>): Result<T> {
        if (result is Result.Success) lastSuccess = result
        return if (result is Result.Loading && !dropLast()) lastSuccess ?: result else result
    }

    override val value: Result<T> get() = shown(source.value)
    override val replayCache: List<Result<T>> get() = listOf(value)
    override suspend fun collect(collector: FlowCollector<Result<T>>): Nothing =
        source.collect { collector.emit(shown(it)) }
}
