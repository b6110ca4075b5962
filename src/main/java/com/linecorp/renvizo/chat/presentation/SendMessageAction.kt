/*
 * Handles the send button: it records a tracking event whose target depends on whether the chat
 * runs as a bubble, then sends the text, the clipboard images and any selected sticker.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.MutableState
import tracking.trackingParamsOf

internal class SendMessageAction(
    private val fragment: ChatFragment,
    private val isSending: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        fragment.sendCustomUserTrackingEvent(
            event = trackingParamsOf(
                "screen" to "chatroom",
                "clickTarget" to (if (fragment.isLaunchedAsBubble()) "send_message_bubble" else "send-message-button")
            )
        )
        isSending.value = false
        fragment.chatViewModel.sendTextMessage()
        fragment.chatViewModel.uploadImagesFromClipboard()
        // A sticker is sent only when one is selected; a null selection skips this step.
        fragment.stickerViewModel.selectedSticker.value?.let {
            fragment.sendSticker(item = it)
        }
    }
}
