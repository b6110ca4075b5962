/*
 * Converts Joda Money to and from a plain decimal string, always reading the amount back as Thai
 * baht.
 */
package money

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.money.CurrencyUnit
import org.joda.money.Money

object ThaiBahtMoneySerializer : KSerializer<Money> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MoneyThaiBahtString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Money {
        val value = decoder.decodeSerializableValue(String.serializer())
        // Rounds half-up to two places, so "12.345" becomes 12.35 THB; text that is not a number
        // makes the BigDecimal constructor throw NumberFormatException.
        return Money.of(CurrencyUnit.of("THB"), BigDecimal(value).setScale(2, RoundingMode.HALF_UP))
    }

    override fun serialize(encoder: Encoder, value: Money) {
        // Only the amount is written, so any currency comes back as THB.
        val text = value.amount.toPlainString()
        encoder.encodeString(text)
    }
}
