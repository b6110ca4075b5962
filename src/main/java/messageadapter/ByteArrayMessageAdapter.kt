/*
 * Converts between raw byte arrays and Scarlet binary messages; a text message fails the require
 * check with IllegalArgumentException instead of being converted.
 */
package messageadapter

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter as MessageConverter

class ByteArrayMessageAdapter: MessageConverter<ByteArray> {
    override fun fromMessage(message: Message): ByteArray {
        require(message is Message.Bytes) { "This Message Adapter only supports bytes Messages" }
        return message.value
    }

    override fun toMessage(data: ByteArray): Message {
        return Message.Bytes(data)
    }
}
