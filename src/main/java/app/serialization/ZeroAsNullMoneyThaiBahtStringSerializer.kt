/*
 * Maps an optional THB Money to decimal text. Blank, undecodable or zero amounts decode to null,
 * and a null value encodes as null.
 */
package app.serialization

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.money.CurrencyUnit
import org.joda.money.Money

object ZeroAsNullMoneyThaiBahtStringSerializer : KSerializer<Money?> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZeroAsNullMoneyThaiBahtString", PrimitiveKind.STRING)
  override fun deserialize(decoder: Decoder): Money? {
    val amount = try {
      // Blank text returns null at once. The try covers only decoding, so text that BigDecimal
      // cannot parse still throws below.
      decoder.decodeString().takeUnless(String::isBlank) ?: return null
    } catch (e: Exception) {
      return null
    }
    val money = Money.of(
      CurrencyUnit.of("THB"),
      BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP),
    )
    // Zero compares equal at scale 2, so "0", "0.00" and "0.004" all give null.
    return if (money != Money.zero(CurrencyUnit.of("THB"))) money else null
  }

  override fun serialize(encoder: Encoder, value: Money?) {
    value?.amount?.toPlainString()?.let { encoder.encodeString(it) } ?: encoder.encodeNull()
  }
}
