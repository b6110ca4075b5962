/*
 * Reads the current eligibility state once per invoke and shows a limit message only for
 * TooLengthy.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.State
import com.linecorp.renvizo.chat.domain.model.ChatMessageEligibility
import kotlinx.coroutines.CoroutineScope
import res.R

/**
 * Shows a transient message with the character limit when the message being written is too long.
 */
internal class TooLengthyMessageNotifier(
    @JvmField
    val `this$0`: ChatFragment,
    @JvmField
    val `$eligibility$delegate`: State<ChatMessageEligibility?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // For any other eligibility value, including null, nothing is shown.
        if (this@TooLengthyMessageNotifier.`$eligibility$delegate`.value == ChatMessageEligibility.TooLengthy) {
            val transientMessageViewModel = this@TooLengthyMessageNotifier.`this$0`.transientMessageViewModel
            val context = this@TooLengthyMessageNotifier.`this$0`.requireContext()
            // The limit comes from the messageTooLongLimitCharCount integer resource, formatted
            // into textMessageTooLong.
            val message = context.getString(R.string.textMessageTooLong, context.resources.getInteger(R.integer.messageTooLongLimitCharCount))
            transientMessageViewModel.showMessage(message)
        }
    }
}
