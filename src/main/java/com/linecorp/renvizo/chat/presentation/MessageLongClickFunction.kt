/*
 * Forwards a long-clicked message, together with the view it was pressed on, to the fragment's
 * handler.
 */
package com.linecorp.renvizo.chat.presentation

import android.view.View
import app.chat2.ChatMessage

internal class MessageLongClickFunction(
    private val fragment: ChatFragment,
) : (View, ChatMessage) -> Unit {
    override fun invoke(view: View, message: ChatMessage) {
        fragment.onMessageLongClicked(view, message)
    }
}
