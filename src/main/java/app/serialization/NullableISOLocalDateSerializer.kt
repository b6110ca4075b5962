package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import mf0.e_2

object NullableISOLocalDateSerializer : KSerializer<e_2?> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("ISOLocalDateString", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): e_2? {
    // Blank text, including whitespace only, decodes to null and is never passed to e_2.o0.
    return decoder.decodeString().takeUnless(String::isBlank)?.let { e_2.parse(it) }
  }

  override fun serialize(encoder: Encoder, value: e_2?) {
    // A null value is written as an encoded null; otherwise its toString text is written.
    value?.let {
      encoder.encodeString(it.toString())
    } ?: encoder.encodeNull()
  }
}
