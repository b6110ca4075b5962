/*
 * Maps a THB Money amount to and from decimal text, keeping exact decimal digits instead of
 * passing through a double.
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

object MoneyThaiBahtStringSerializer : KSerializer<Money> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MoneyThaiBahtString", PrimitiveKind.STRING)
  override fun deserialize(decoder: Decoder): Money {
    // BigDecimal parses the text exactly, so "1.235" rounds half up to 1.24; blank or non-numeric
    // text throws NumberFormatException.
    return Money.of(CurrencyUnit.of("THB"), BigDecimal(decoder.decodeString()).setScale(2, BigDecimal.ROUND_HALF_UP))
  }

  override fun serialize(encoder: Encoder, value: Money) {
    // toPlainString keeps the scale and avoids exponent notation, so an amount of 100.00 is
    // written as "100.00".
    encoder.encodeString(value.amount.toPlainString())
  }
}
