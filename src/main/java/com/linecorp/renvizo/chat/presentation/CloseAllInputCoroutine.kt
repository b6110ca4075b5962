/*
 * Asks the chat screen to close every input panel, but only when shouldClose is true.
 */
package com.linecorp.renvizo.chat.presentation

internal fun closeAllInputCoroutine(fragment: ChatFragment, shouldClose: Boolean) {
    if (shouldClose) {
        fragment.chatViewModel.optionLiveData.value = ChatInputCommand.CLOSE_ALL_INPUT
    }
}
