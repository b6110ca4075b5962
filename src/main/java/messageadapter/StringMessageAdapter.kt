package messageadapter

import messaging.Message
import messaging.MessageConverter

class StringMessageAdapter: MessageConverter<String> {
    override fun fromMessage(message: Message): String {
        // A bytes message fails here with IllegalArgumentException instead of being decoded to
        // text.
        require(message is Message.TextMessage) { "This Message Adapter only supports text Messages" }
        return message.text
    }

    override fun toMessage(data: String): Message {
        return Message.TextMessage(data)
    }
}
