/*
 * Wraps a collector so that only Result.Success values reach it; errors and all other values are
 * dropped.
 */
package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.FlowCollector

class ResultSuccessFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Result.Success<*>) {
            downstream.emit(value)
        }
    }
}
