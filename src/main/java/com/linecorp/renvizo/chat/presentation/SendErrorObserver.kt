package com.linecorp.renvizo.chat.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects the send errors of the chat view model and hands each one to [ErrorFlowCollector].
 */
internal class SendErrorObserver(
    @JvmField
    val `this$0`: ChatFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A newer error cancels handling of an earlier one that has not finished.
        this@SendErrorObserver.`this$0`.chatViewModel.sendError.filterNotNull()
            .collectLatest(ErrorFlowCollector(this@SendErrorObserver.`this$0`)::emit)
    }
}
