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
import of0.D
import of0.a
import of0.b
import of0.c_2
import of0.*

object NullableISOZonedDateTimeSerializer : KSerializer<s_2?> {
  override val descriptor = PrimitiveSerialDescriptor("Nullable ISOZonedDateTime String", PrimitiveKind.STRING)
  private val formatter =
    lazy {
      c_2()
        .y().a(b_2.ISO_LOCAL_DATE_TIME).v().h("+HH:MM", "+00:00").u()
        .v().h("+HHMM", "+0000").u()
        .v().h("+HH", "Z").u()
        .D()
        .r(p_2.systemDefault())
    }
  /**
   * Public so ISOZonedDateTimeSerializer reuses the same lazily built formatter; it is built once,
   * on first use.
   */
  val f
    get() = formatter.value

  override fun deserialize(decoder: Decoder): s_2? {
    // Null and empty strings decode to null; blank but non-empty text is still parsed.
    return decoder.decodeNullableSerializableValue(String.serializer()).takeIf { !it.isNullOrEmpty() }
      ?.let { s_2.parse(it, f.r(p_2.systemDefault())) }
  }

  override fun serialize(encoder: Encoder, value: s_2?) {
    // Output is formatted with b_2.o, not with f; both have r(p_2.systemDefault()) applied.
    if (value == null) encoder.encodeNull()
    else encoder.encodeString(b_2.ISO_OFFSET_DATE_TIME.r(p_2.systemDefault()).b(value))
  }
}
