/*
 * Serializes a nullable number that is always held as a Double. Null passes through in both
 * directions, and on write the narrower integer encoding is chosen whenever no information is
 * lost.
 */
package app.serialization

import kotlin.math.floor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Any number decodes as Double; on encode, whole values within Int range are written as Int, so 3.0 becomes 3 while
 * 2.5 stays 2.5.
 */
object IntOrDoubleSerializer : KSerializer<Double?> {
  @OptIn(InternalSerializationApi::class)
  override val descriptor: SerialDescriptor = buildSerialDescriptor("IntOrDouble", PrimitiveKind.DOUBLE)

  override fun deserialize(decoder: Decoder): Double? {
    return decoder.decodeNullableSerializableValue(Double.serializer())
  }

  override fun serialize(encoder: Encoder, value: Double?) {
    if (value == null) {
      encoder.encodeNull()
    } else if (floor(value) == value && value >= Int.MIN_VALUE && value <= Int.MAX_VALUE) {
      encoder.encodeInt(value.toInt())
    } else {
      encoder.encodeDouble(value)
    }
  }
}
