/*
 * Reads and writes a non-null ZonedDateTime as text. It parses with the formatter f owned by
 * NullableISOZonedDateTimeSerializer and writes ISO offset text, so input that is missing fails
 * here instead of becoming null.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ISOZonedDateTimeSerializer : KSerializer<ZonedDateTime> {

  override val descriptor = PrimitiveSerialDescriptor("ISOZonedDateTime String", PrimitiveKind.STRING)

  /**
   * Null and empty text both end in IllegalArgumentException; any other text that cannot be parsed
   * fails inside ZonedDateTime.parse.
   */
  override fun deserialize(decoder: Decoder): ZonedDateTime =
    decoder.decodeNullableSerializableValue(String.serializer()).takeIf { !it.isNullOrEmpty() }
      ?.let { ZonedDateTime.parse(it, NullableISOZonedDateTimeSerializer.f) }
      ?: throw IllegalArgumentException("zonedDateTimeString must not be empty or null.")

  override fun serialize(encoder: Encoder, value: ZonedDateTime) {
    encoder.encodeString(DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(ZoneId.systemDefault()).format(value))
  }
}
