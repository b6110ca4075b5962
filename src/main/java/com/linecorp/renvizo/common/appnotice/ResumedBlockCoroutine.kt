/*
 * Calls block with the given scope as its receiver and suspends until block returns.
 */
package com.linecorp.renvizo.common.appnotice

import kotlinx.coroutines.CoroutineScope

class ResumedBlockCoroutine(
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
