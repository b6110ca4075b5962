/*
 * Treats empty text and null as the same value in both directions: decoding turns null or empty
 * text into null, and encoding writes null for either, so a round trip never yields an empty
 * string.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EmptyAsNullStringSerializer : KSerializer<String?> {
  @OptIn(InternalSerializationApi::class)
  override val descriptor: SerialDescriptor =
    buildSerialDescriptor("EmptyAsNullString", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): String? {
    // Going through the nullable String serializer lets a null token decode; whitespace-only text
    // is not empty and is returned unchanged.
    return decoder.decodeNullableSerializableValue(String.serializer()).takeUnless { it.isNullOrEmpty() }
  }

  override fun serialize(encoder: Encoder, value: String?) {
    value.takeUnless { it.isNullOrEmpty() }?.let { encoder.encodeString(it) } ?: encoder.encodeNull()
  }
}
