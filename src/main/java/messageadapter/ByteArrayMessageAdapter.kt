package messageadapter

import messaging.Message
import messaging.MessageConverter

class ByteArrayMessageAdapter: MessageConverter<ByteArray> {
    override fun fromMessage(message: Message): ByteArray {
        // A text message fails here with IllegalArgumentException instead of being turned into
        // bytes.
        require(message is Message.BytesMessage) { "This Message Adapter only supports bytes Messages" }
        return message.bytes
    }

    override fun toMessage(data: ByteArray): Message {
        return Message.BytesMessage(data)
    }
}
