/*
 * Collects the view model's spamUpdateState and hands each value to CommonErrorObserver;
 * collectLatest cancels a still-running handler when a newer value arrives.
 */
package com.linecorp.renvizo.chat.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ChatStateObserver(
    private val fragment: ChatFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.apply {
            spamUpdateState.collectLatest(CommonErrorObserver(fragment))
        }
    }
}
