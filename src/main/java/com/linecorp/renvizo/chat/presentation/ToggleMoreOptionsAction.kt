/*
 * Handles the expand-menu button: it flips the fragment's isMoreOptionsShowing flag, tracks only
 * openings, and toggles the input between menu options and the keyboard.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.State
import tracking.trackingParamsOf

internal class ToggleMoreOptionsAction(
    private val fragment: ChatFragment,
    private val command: State<ChatInputCommand?>
) : () -> Unit {
    override fun invoke(): Unit {
        fragment.isMoreOptionsShowing = !fragment.isMoreOptionsShowing
        if (fragment.isMoreOptionsShowing) {
            fragment.sendCustomTrackingEvent(
                event = trackingParamsOf("screen" to "chatroom", "clickTarget" to "click-expand-bottom-menu-icon")
            )
        }
        // The command is chosen from the command state, not from the flag: with
        // DISPLAY_MENU_OPTIONS current, the tap returns to the keyboard, and any other value opens
        // the menu.
        fragment.chatViewModel.optionLiveData.value = if (command.value == ChatInputCommand.DISPLAY_MENU_OPTIONS) {
            ChatInputCommand.DISPLAY_SOFT_KEYBOARD
        } else {
            ChatInputCommand.DISPLAY_MENU_OPTIONS
        }
    }
}
