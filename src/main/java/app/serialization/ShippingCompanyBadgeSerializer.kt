/*
 * Maps ShippingCompany.Badge to and from its serializedName text. When a decoded name matches no
 * constant, it falls back to Badge.Unknown, so unrecognized badges never make decoding fail.
 */
package app.serialization

import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ShippingCompanyBadgeSerializer : KSerializer<ShippingCompany.Badge> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ShippingCompanyBadge", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): ShippingCompany.Badge {
    val serializedName = decoder.decodeString()
    // Scans values() in declaration order and returns the first match; the comparison is exact and
    // case-sensitive.
    return ShippingCompany.Badge.values().firstOrNull { it.serializedName == serializedName } ?: ShippingCompany.Badge.Unknown
  }

  override fun serialize(encoder: Encoder, value: ShippingCompany.Badge) {
    encoder.encodeString(value.serializedName)
  }
}
