/*
 * Chooses the next input command from the current one when the sticker icon is tapped, and tracks
 * only the switch from keyboard to stickers.
 */
package com.linecorp.renvizo.chat.presentation

import tracking.trackingParamsOf

// Switches between the sticker panel and the soft keyboard.
internal class StickerIconClickAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.chatViewModel.optionLiveData.value = when (fragment.chatViewModel.optionLiveData.value) {
            ChatInputCommand.DISPLAY_SOFT_KEYBOARD -> {
                fragment.sendCustomTrackingEvent(
                    event = trackingParamsOf("screen" to "chatroom", "clickTarget" to "click-sticker-icon")
                )
                ChatInputCommand.DISPLAY_STICKER
            }
            // From the sticker panel a tap goes back to the keyboard; any other value, null
            // included, falls to the else branch and opens stickers without tracking.
            ChatInputCommand.DISPLAY_STICKER -> {
                ChatInputCommand.DISPLAY_SOFT_KEYBOARD
            }
            else -> ChatInputCommand.DISPLAY_STICKER
        }
    }
}
