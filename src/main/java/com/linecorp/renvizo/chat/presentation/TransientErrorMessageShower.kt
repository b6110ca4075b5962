/*
 * Shows the throwable's message for each upload error as a long transient message; a null message
 * becomes an empty string.
 */
package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.core.common.result.Result
import upload.UploadItem

internal class TransientErrorMessageShower(
    private val fragment: ChatFragment
) : suspend (Result.Error<UploadItem>) -> Unit {
    override suspend fun invoke(error: Result.Error<UploadItem>) {
        fragment.transientMessageViewModel.showLong(error.throwable.message.orEmpty())
    }
}
