/*
 * Starts error-message collection for the fragment in a coroutine tied to the caller's scope.
 */
package com.linecorp.renvizo.chat.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatFragmentLaunchObserver(
    private val fragment: ChatFragment,
) {
    fun observe(coroutineScope: CoroutineScope) {
        // Collection ends when this scope is cancelled.
        coroutineScope.launch {
            ErrorMessageCollector(fragment).collectErrorMessage()
        }
    }
}
