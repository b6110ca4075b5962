/*
 * Lists the payment methods, each with a string id and a name string resource, and JSON uses the
 * same codes through @Json names. The companion leaves Unknown out of pickers and falls back to it
 * in lookups.
 */
package payment

import androidx.annotation.StringRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import displayable.DisplayableWithId
import res.StringResources

@JsonClass(generateAdapter = false)
enum class PaymentMethod(
    override val id: String,
    @StringRes override val nameStringRes: Int,
    override val info: String? = null,
    @StringRes override val infoStringRes: Int? = null,
) : DisplayableWithId<String> {
    @Json(name = "RLP")
    RabbitLinePay(
        id = "RLP",
        nameStringRes = StringResources.rabbitLinePay
    ),

    @Json(name = "BANK")
    BankTransfer(
        id = "BANK",
        nameStringRes = StringResources.bankTransfer
    ),

    @Json(name = "COD")
    CashOnDelivery(
        id = "COD",
        nameStringRes = StringResources.cashOnDelivery
    ),

    Unknown(
        id = "",
        nameStringRes = StringResources.unknownPaymentMethod
    ),
    ;

    companion object {

        fun selectableValues(): Array<PaymentMethod> =
            values().filter { it != Unknown }.toTypedArray()

        fun selectableList(): List<PaymentMethod> = selectableValues().toList()

        /** The payment channels a coupon can be limited to: every real method. */
        fun all(): List<PaymentMethod> = selectableList()

        /**
         * Matches ids ignoring case, so "cod" gives CashOnDelivery; an id with no match gives
         * Unknown.
         */
        fun fromId(name: String): PaymentMethod = values()
            .firstOrNull { it.id.lowercase() == name.lowercase() }
            ?: Unknown
    }
}
