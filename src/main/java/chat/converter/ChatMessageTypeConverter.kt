/*
 * Converts MessageType to and from strings, passing null through unchanged in both directions.
 */
package chat.converter

import app.chat2.MessageType

class ChatMessageTypeConverter() {

  fun typeToString(chatMessageType: MessageType?) = chatMessageType?.type
  fun stringToType(chatMessageTypeString: String?) =
    chatMessageTypeString?.let { MessageType.fromName(it) }
}
