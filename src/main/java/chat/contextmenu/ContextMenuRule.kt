/*
 * Decides which button a message gets: each rule returns a button or null, and CopyableTextRule
 * offers COPY only for messages of text type.
 */
package chat.contextmenu

import app.chat2.ChatMessage
import app.chat2.MessageType

sealed class ContextMenuRule {
    abstract fun findButton(chatMessage: ChatMessage): ContextMenuButton?

    object CopyableTextRule: ContextMenuRule() {

        override fun findButton(chatMessage: ChatMessage): ContextMenuButton? {
            return if (isTextMessage(chatMessage)) ContextMenuButton.COPY else null
        }

        private fun isTextMessage(chatMessage: ChatMessage): Boolean {
            return chatMessage.type == MessageType.Text
        }

    }
}
