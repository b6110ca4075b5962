/*
 * Maps ShipmentStatus to and from its serializedName text. Decoding is delegated to the imported
 * fromSerializedName function, which decides how names it does not recognize are handled.
 */
package app.serialization

import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import shipment.fromSerializedName

object ShipmentStatusSerializer : KSerializer<ShipmentStatus> {
  /**
   * Uses the same descriptor name "type" as PaymentChannelTypeSerializer.
   */
  override val descriptor = PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)
  override fun deserialize(decoder: Decoder): ShipmentStatus {
    return fromSerializedName(decoder.decodeString())
  }

  override fun serialize(encoder: Encoder, value: ShipmentStatus) {
    encoder.encodeString(value.serializedName)
  }
}
