package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import mf0.p_2
import mf0.s_2
import of0.b_2

object ISOZonedDateTimeSerializer : KSerializer<s_2> {

  override val descriptor = PrimitiveSerialDescriptor("ISOZonedDateTime String", PrimitiveKind.STRING)

  /**
   * Same null and empty check as the nullable variant, but a missing value throws
   * IllegalArgumentException instead.
   */
  override fun deserialize(decoder: Decoder): s_2 =
    decoder.decodeNullableSerializableValue(String.serializer()).takeIf { !it.isNullOrEmpty() }
      ?.let { s_2.parse(it, NullableISOZonedDateTimeSerializer.f) }
      ?: throw IllegalArgumentException("zonedDateTimeString must not be empty or null.")

  override fun serialize(encoder: Encoder, value: s_2) {
    encoder.encodeString(b_2.ISO_OFFSET_DATE_TIME.withZone(p_2.systemDefault()).format(value))
  }
}
