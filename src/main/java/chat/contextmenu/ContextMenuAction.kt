/*
 * Holds the callback a menu button runs on the chat activity and message.
 */
package chat.contextmenu

import app.chat2.ChatMessage
import com.linecorp.renvizo.chat.presentation.ChatActivity

sealed class ContextMenuAction {
    class ActionCallback(val action: (ChatActivity, ChatMessage) -> Unit) : ContextMenuAction()
}
