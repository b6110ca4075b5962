/*
 * Picks a message converter by the raw class of the requested type: String gets the text adapter,
 * ByteArray the binary one, and any other type throws IllegalArgumentException.
 */
package messageadapter

import com.tinder.scarlet.MessageAdapter as MessageConverter
import typeutils.Types
import java.lang.reflect.Type

class MessageAdapterFactory : MessageConverter.Factory {
    override fun create(type: Type, annotations: Array<Annotation>): MessageConverter<*> {
        return when (Types.getRawType(type)) {
            String::class.java -> StringMessageAdapter()
            ByteArray::class.java -> ByteArrayMessageAdapter()
            else -> throw IllegalArgumentException(
                "Type is not supported by this MessageAdapterFactory: $type"
            )
        }
    }
}
