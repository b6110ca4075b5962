/*
 * Passes the throwable of a Result.Error to the fragment's common error handler, and ignores null
 * and every other Result kind.
 */
package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.core.common.result.Result

internal class CommonErrorObserver(
    private val fragment: ChatFragment
) : suspend (Result<Unit>?) -> Unit {
    override suspend operator fun invoke(p1: Result<Unit>?) {
        val result = p1 as? Result.Error<Unit>
        if (result != null) {
            fragment.handleCommonError(result.throwable)
        }
    }
}
