/*
 * Reads and writes a nullable ZonedDateTime as text and owns the parsing formatter f, which
 * ISOZonedDateTimeSerializer also uses. Decoding accepts null, empty text, or an ISO local
 * date-time with an optional offset. Encoding writes ISO offset text.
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
import org.threeten.bp.format.DateTimeFormatterBuilder

object NullableISOZonedDateTimeSerializer : KSerializer<ZonedDateTime?> {
  override val descriptor = PrimitiveSerialDescriptor("Nullable ISOZonedDateTime String", PrimitiveKind.STRING)
  /**
   * Created on first access of f. Offsets may be written as +07:00, +0700, +07 or Z, and when the
   * text has none the system default zone is used.
   */
  private val formatter =
    lazy {
      DateTimeFormatterBuilder()
        .parseCaseInsensitive().append(DateTimeFormatter.ISO_LOCAL_DATE_TIME).optionalStart().appendOffset("+HH:MM", "+00:00").optionalEnd()
        .optionalStart().appendOffset("+HHMM", "+0000").optionalEnd()
        .optionalStart().appendOffset("+HH", "Z").optionalEnd()
        .toFormatter()
        .withZone(ZoneId.systemDefault())
    }
  val f
    get() = formatter.value

  override fun deserialize(decoder: Decoder): ZonedDateTime? {
    // Null and empty text yield null; the extra withZone call sets the same zone f already
    // carries.
    return decoder.decodeNullableSerializableValue(String.serializer()).takeIf { !it.isNullOrEmpty() }
      ?.let { ZonedDateTime.parse(it, f.withZone(ZoneId.systemDefault())) }
  }

  override fun serialize(encoder: Encoder, value: ZonedDateTime?) {
    // Output is formatted with DateTimeFormatter.ISO_OFFSET_DATE_TIME, not with f; both have withZone(ZoneId.systemDefault()) applied.
    if (value == null) encoder.encodeNull()
    else encoder.encodeString(DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(ZoneId.systemDefault()).format(value))
  }
}
