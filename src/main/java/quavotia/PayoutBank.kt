package quavotia

import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo

import fb0.a_2

import fb0.d_2

data class PayoutBank(
    val id: String,
    val nameEn: String,
    val nameTh: String,
    val settlementOptions: d_2<PayoutInfo.SettlementOption>
) {
    /** The bank's id under the name that the payout form compares it by. */
    val bankId: String get() = id

    companion object {
        /**
         * Placeholder bank with id "-1", built once on first access.
         */
        val DEFAULT: PayoutBank by lazy {
            PayoutBank(id = "-1", nameEn = "Unknown", nameTh = "ไม่ทราบชื่อ", a_2.d())
        }
    }
}
