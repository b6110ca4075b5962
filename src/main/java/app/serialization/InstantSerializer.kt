package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import mf0.d_2
import mf0.p_2
import of0.b_2
import of0.c_2

object InstantSerializer : KSerializer<d_2> {
  override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
  /**
   * Same builder chain as NullableISOZonedDateTimeSerializer, but a separate private copy; edits
   * to one do not reach the other.
   */
  private val formatter =
    lazy {
      c_2()
        .y().a(b_2.n).v().h("+HH:MM", "+00:00").u()
        .v().h("+HHMM", "+0000").u()
        .v().h("+HH", "Z").u()
        .D()
        .r(p_2.t())
    }

  private val f
    get() = formatter.value

  override fun deserialize(decoder: Decoder): d_2 {
    return d_2.r(f.k(decoder.decodeString()))
  }

  override fun serialize(encoder: Encoder, value: d_2) {
    // Writes d_2's toString text, not text produced by f.
    encoder.encodeString(value.toString())
  }
}
