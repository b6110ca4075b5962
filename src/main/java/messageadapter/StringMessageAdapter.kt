/*
 * Converts between strings and Scarlet text messages; a binary message fails the require check
 * with IllegalArgumentException instead of being decoded.
 */
package messageadapter

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter as MessageConverter

class StringMessageAdapter: MessageConverter<String> {
    override fun fromMessage(message: Message): String {
        require(message is Message.Text) { "This Message Adapter only supports text Messages" }
        return message.value
    }

    override fun toMessage(data: String): Message {
        return Message.Text(data)
    }
}
