package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import mf0.e_2

object ISOLocalDateSerializer : KSerializer<e_2> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ISOLocalDateString", PrimitiveKind.STRING)

  /**
   * Unlike the nullable variant, blank text is not filtered here; it goes straight to e_2.o0.
   */
  override fun deserialize(decoder: Decoder): e_2 {
    return e_2.parse(decoder.decodeString())
  }

  override fun serialize(encoder: Encoder, value: e_2) {
    // Writes toString text, so a round trip depends on e_2.o0 reading that form back.
    encoder.encodeString(value.toString())
  }
}
