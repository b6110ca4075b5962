/*
 * Maps PaymentChannelType to and from its serializedName text. Decoding is handed to
 * PaymentChannelParser.fromSerializedName, so that parser alone decides how names it does not
 * recognize are treated.
 */
package app.serialization

import app.print.PaymentChannelParser
import com.linecorp.renvizo.core.model.data.order.print.PaymentChannelType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentChannelTypeSerializer : KSerializer<PaymentChannelType> {
  /**
   * The descriptor name "type" is the same one ShipmentStatusSerializer uses.
   */
  override val descriptor = PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)
  override fun deserialize(decoder: Decoder): PaymentChannelType {
    return PaymentChannelParser.fromSerializedName(decoder.decodeString())
  }

  override fun serialize(encoder: Encoder, value: PaymentChannelType) {
    encoder.encodeString(value.serializedName)
  }
}
