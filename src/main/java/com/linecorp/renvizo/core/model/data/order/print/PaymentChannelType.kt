/*
 * Payment channels, each carrying a serializedName equal to its wire name.
 */
package com.linecorp.renvizo.core.model.data.order.print

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentChannelType(val serializedName: String) {
    @SerialName("COD")
    CashOnDelivery("COD"),
    @SerialName("MY_PAYMENT_RLP")
    MyPaymentRlp("MY_PAYMENT_RLP"),

    Unknown("UNKNOWN"),
}
