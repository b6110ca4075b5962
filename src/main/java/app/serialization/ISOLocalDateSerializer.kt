package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate

object ISOLocalDateSerializer : KSerializer<LocalDate> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ISOLocalDateString", PrimitiveKind.STRING)

  /**
   * Unlike the nullable variant, blank text is not filtered here; it goes straight to LocalDate.parse.
   */
  override fun deserialize(decoder: Decoder): LocalDate {
    return LocalDate.parse(decoder.decodeString())
  }

  override fun serialize(encoder: Encoder, value: LocalDate) {
    // Writes toString text, so a round trip depends on LocalDate.parse reading that form back.
    encoder.encodeString(value.toString())
  }
}
