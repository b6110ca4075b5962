package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.core.common.result.filterErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ErrorMessageCollector(
    private val fragment: ChatFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only upload errors are shown; a newer error cancels handling of an older one.
        filterErrors(fragment.chatViewModel.uploadQueue)
            .collectLatest(TransientErrorMessageShower(fragment))
    }
}

/** Collects the upload errors until the caller's scope ends, as the fragment's launch observer starts it. */
internal suspend fun ErrorMessageCollector.collectErrorMessage() = kotlinx.coroutines.coroutineScope { invoke(this) }
