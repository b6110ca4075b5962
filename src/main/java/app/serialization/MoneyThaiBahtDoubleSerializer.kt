/*
 * Maps a THB Money amount to and from a plain number, rounding to two decimals on read.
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

object MoneyThaiBahtDoubleSerializer : KSerializer<Money> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MoneyThaiBahtDouble", PrimitiveKind.DOUBLE)
  override fun deserialize(decoder: Decoder): Money {
    // BigDecimal.valueOf goes through the double's shortest decimal text, so 1.005 stays 1.005 and
    // rounds half up to 1.01.
    return Money.of(CurrencyUnit.of("THB"), BigDecimal.valueOf(decoder.decodeDouble()).setScale(2, BigDecimal.ROUND_HALF_UP))
  }

  override fun serialize(encoder: Encoder, value: Money) {
    // Trailing zeros are lost on write, e.g. 10.50 goes out as 10.5.
    encoder.encodeDouble(value.amount.toDouble())
  }
}
