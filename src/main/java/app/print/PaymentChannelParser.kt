package app.print

import com.linecorp.renvizo.core.model.data.order.print.PaymentChannelType

/**
 * Null or any unmatched name maps to Unknown, so this never throws.
 */
fun String?.fromSerializedName(): PaymentChannelType {
    if (this == null) return PaymentChannelType.Unknown
    return PaymentChannelType.values().firstOrNull {
        it.serializedName == this
    } ?: PaymentChannelType.Unknown
}

/** The parser under the name the serializer calls it by. */
object PaymentChannelParser {
    fun fromSerializedName(name: String?) = name.fromSerializedName()
}
