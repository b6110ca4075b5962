/*
 * Forwards each change of the input text to the view model unchanged.
 */
package com.linecorp.renvizo.chat.presentation

internal class InputTextChangedAction(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(text: String): Unit {
        fragment.chatViewModel.updateInputText(text = text)
    }
}
