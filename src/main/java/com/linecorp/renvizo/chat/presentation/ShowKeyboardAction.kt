/*
 * Requests the soft keyboard by posting the matching command to the view model.
 */
package com.linecorp.renvizo.chat.presentation

internal class ShowKeyboardAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.chatViewModel.optionLiveData.value = ChatInputCommand.DISPLAY_SOFT_KEYBOARD
    }
}
