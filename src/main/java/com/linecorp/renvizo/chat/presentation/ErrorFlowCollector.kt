/*
 * Maps each send error to a localized snackbar text and queues it on the fragment's transient
 * message view model.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector
import res.R
import androidx.compose.material.SnackbarDuration

/**
 * Shows a short transient message for an error reported while sending a message.
 */
internal class ErrorFlowCollector(
    @JvmField
    val `this$0`: ChatFragment,
) : FlowCollector<Exception> {
    override suspend fun emit(value: Exception) {
        val transientMessageViewModel = this@ErrorFlowCollector.`this$0`.transientMessageViewModel
        val fragment: Fragment = this@ErrorFlowCollector.`this$0`
        // An IllegalStateException selects the please-input string, and any other exception
        // selects the cannot-send string. The snackbarDuration resource integer is passed to both
        // as a format argument.
        val message: String = fragment.getString(
            if (value is IllegalStateException) {
                R.string.editor_please_input
            } else {
                R.string.editor_cannot_send
            },
            fragment.requireContext().resources.getInteger(R.integer.snackbarDuration)
        )
        // The message is queued, not shown at once, and always with SnackbarDuration.Short.
        transientMessageViewModel.enqueue(message, duration = SnackbarDuration.Short)
    }
}
