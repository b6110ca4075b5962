/*
 * Converts an Instant to and from text. Decoding parses an ISO local date-time followed by an
 * optional offset; the formatter's system default zone is used when the text has no offset.
 * Encoding writes Instant's own ISO text.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

object InstantSerializer : KSerializer<Instant> {
  override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
  /**
   * Built once on first use. The three optional sections accept offsets such as +07:00, +0700 or
   * +07, and Z for zero.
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

  private val f
    get() = formatter.value

  override fun deserialize(decoder: Decoder): Instant {
    return Instant.from(f.parse(decoder.decodeString()))
  }

  override fun serialize(encoder: Encoder, value: Instant) {
    // Writes Instant's toString text, not text produced by f.
    encoder.encodeString(value.toString())
  }
}
