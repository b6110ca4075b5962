/*
 * Maps an optional THB Money to a number where zero and missing amounts both mean null. Decoding
 * returns null for zero or for any value that cannot be read as a double, and encoding writes null
 * for a null value.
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

object ZeroAsNullMoneyThaiBahtDoubleSerializer : KSerializer<Money?> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZeroAsNullMoneyThaiBahtDouble", PrimitiveKind.DOUBLE)
  override fun deserialize(decoder: Decoder): Money? {
    // Any exception from decodeDouble yields null instead of propagating.
    val amount = try {
      decoder.decodeDouble()
    } catch (e: Exception) {
      return null
    }
    // new BigDecimal(double) keeps the exact binary value, unlike valueOf, so 1.005 (stored just
    // below it) rounds to 1.00 here.
    val money = Money.of(CurrencyUnit.of("THB"), BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP))
    return if (money != Money.zero(CurrencyUnit.of("THB"))) {
      money
    } else null
  }

  override fun serialize(encoder: Encoder, value: Money?) {
    value?.amount?.toDouble()?.let { encoder.encodeDouble(it) } ?: encoder.encodeNull()
  }
}
