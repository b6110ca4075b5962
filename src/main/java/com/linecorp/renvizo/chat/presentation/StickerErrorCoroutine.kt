/*
 * Reacts to the sticker package load result: an error goes to the fragment's common error
 * handling, and a maintenance error also marks the chat thread slot as under maintenance.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.State
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.network.exceptions.ServiceUnderMaintenanceException
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.exceptionOrNull
import app.maintenance.ChatSlot

internal fun stickerErrorCoroutine(
    fragment: ChatFragment,
    state: State<Result<List<StickerPackage>>>
) {
    val r = state.value
    // Any result other than Result.Error leaves the screen untouched.
    if (r is Result.Error) {
        val error = r.exceptionOrNull()
        if (error is ServiceUnderMaintenanceException) {
            fragment.maintenanceViewModel.setSlot(ChatSlot.Thread)
        }
        fragment.handleCommonError(r.exceptionOrNull())
    }
}
