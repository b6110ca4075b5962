/*
 * Maps MyPaymentShopType to and from its serializedName text. Decoding is lenient and falls back
 * to UNKNOWN for any name that no constant carries.
 */
package app.serialization

import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyPaymentShopTypeSerializer : KSerializer<MyPaymentShopType> {
  override val descriptor = PrimitiveSerialDescriptor("MyPaymentShopType", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): MyPaymentShopType {
    val serializedName = decoder.decodeString()
    // Linear search in declaration order over an exact, case-sensitive comparison; the first
    // matching constant wins.
    return MyPaymentShopType.values().firstOrNull { it.serializedName == serializedName } ?: MyPaymentShopType.UNKNOWN
  }

  override fun serialize(encoder: Encoder, value: MyPaymentShopType) {
    encoder.encodeString(value.serializedName)
  }
}
