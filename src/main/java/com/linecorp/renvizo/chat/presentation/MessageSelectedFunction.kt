/*
 * Passes a selected chat message through to the fragment's messageSelected handler.
 */
package com.linecorp.renvizo.chat.presentation

import app.chat2.ChatMessage

internal class MessageSelectedFunction(
    private val fragment: ChatFragment,
) : (ChatMessage) -> Unit {
    override fun invoke(message: ChatMessage) {
        fragment.messageSelected(message)
    }
}
