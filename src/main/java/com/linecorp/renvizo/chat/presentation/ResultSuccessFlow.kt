package com.linecorp.renvizo.chat.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Result.Success values of the source flow.
class ResultSuccessFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    /**
     * Each collection wraps its collector in a new filter, so collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(ResultSuccessFilter(collector))
    }
}
