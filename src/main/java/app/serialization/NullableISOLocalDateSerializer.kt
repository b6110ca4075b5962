/*
 * Maps a nullable LocalDate to ISO date text, writing null for a null value and reading blank text
 * back as null.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate

object NullableISOLocalDateSerializer : KSerializer<LocalDate?> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("ISOLocalDateString", PrimitiveKind.STRING)

  /**
   * No null mark is checked before decodeString, unlike the serializers that call
   * decodeNullableSerializableValue.
   */
  override fun deserialize(decoder: Decoder): LocalDate? {
    // Blank text, including whitespace only, decodes to null and is never passed to LocalDate.parse.
    return decoder.decodeString().takeUnless(String::isBlank)?.let { LocalDate.parse(it) }
  }

  override fun serialize(encoder: Encoder, value: LocalDate?) {
    value?.let {
      // toString yields ISO-8601 local date text, the form LocalDate.parse reads back.
      encoder.encodeString(it.toString())
    } ?: encoder.encodeNull()
  }
}
